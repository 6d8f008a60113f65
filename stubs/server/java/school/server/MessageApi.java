package school.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * message/api/*: system messages (uid "" is for every student).
 */
final class MessageApi implements SchoolServer.Area {

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("message/api/autoPopMsg", call -> {
            List<JsonObject> unread = new ArrayList<>();
            for (JsonObject msg : seed.where("sysmsg", "isRead", "0")) {
                String uid = Seed.text(msg, "uid");
                if (uid.isEmpty() || uid.equals(call.param("studentId"))) {
                    unread.add(msg);
                }
            }
            return Reply.ok(Reply.array(unread));
        });
        routes.put("message/api/sysMsgDetail", call -> {
            JsonObject msg = seed.find("sysmsg", "msgId", call.param("msgId"));
            return msg == null ? Reply.fail("消息不存在") : Reply.ok(msg);
        });
    }
}
