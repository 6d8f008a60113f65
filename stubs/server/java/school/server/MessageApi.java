package school.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * message/api/*: system messages (uid "" is for every student) and each student's messages
 * (table stumsg: the pushes 21, 31, 12, 13 and 22 as the list shows them), 10 a page.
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
        routes.put("message/api/getStudentMsg", call -> {
            // isRead 0 or 1 asks for the unread or the read messages; another value for both
            String isRead = call.param("isRead");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject msg : seed.where("stumsg", "studentId", call.param("studentId"))) {
                if (!"0".equals(isRead) && !"1".equals(isRead) || isRead.equals(Seed.text(msg, "isRead"))) {
                    rows.add(msg);
                }
            }
            return Reply.ok(Reply.array(Seed.page(rows, call.intParam("pageNo", 1), 10)));
        });
        routes.put("message/api/getNoReadNum", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("noReadNum", unread(seed, call.param("studentId")));
            return Reply.ok(info);
        });
        routes.put("message/api/markStudentMsg", call -> {
            JsonObject msg = studentMsg(seed, call);
            if (msg == null) {
                return Reply.fail("消息不存在");
            }
            msg.addProperty("isRead", 1);
            return Reply.ok(JsonNull.INSTANCE);
        });
        routes.put("message/api/delStudentMsg", call -> {
            JsonObject msg = studentMsg(seed, call);
            return msg != null && seed.delete("stumsg", msg) ? Reply.ok(JsonNull.INSTANCE) : Reply.fail("消息不存在");
        });
    }

    private static int unread(Seed seed, String studentId) {
        int count = 0;
        for (JsonObject msg : seed.where("stumsg", "studentId", studentId)) {
            count += Seed.text(msg, "isRead").equals("0") ? 1 : 0;
        }
        return count;
    }

    /** The student's message studentMsgId, or null. */
    private static JsonObject studentMsg(Seed seed, Call call) {
        for (JsonObject msg : seed.where("stumsg", "studentId", call.param("studentId"))) {
            if (Seed.text(msg, "msgId").equals(call.param("studentMsgId"))) {
                return msg;
            }
        }
        return null;
    }
}
