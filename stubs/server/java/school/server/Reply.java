package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The envelopes the app parses (ResultResponse): the main and live services answer code "1" with
 * items (ResultModel), or another code with the message that the app shows; the oral service
 * answers success with data (QualeviaResultModel).
 */
public final class Reply {

    public static JsonObject ok(JsonElement items) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("message", "成功");
        reply.add("items", items);
        return reply;
    }

    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("message", message);
        return reply;
    }

    public static JsonObject data(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("code", "200");
        reply.addProperty("message", "成功");
        reply.add("data", data);
        return reply;
    }

    public static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("code", "500");
        reply.addProperty("message", message);
        return reply;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
