package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * myClassroom/api/*: the class running now (one "classroom" row a class, its liveTeachingRecordId
 * naming this lesson), signing in, the sign-in list, the lesson's records, the cached courseware
 * push, the history of classes; teacher/api/classState is the teacher's console beginning
 * (a new lesson) or ending the class.
 */
final class ClassroomApi implements SchoolServer.Area {

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("myClassroom/api/getCurrentClassId", call -> {
            JsonObject student = seed.find("student", "ID", call.param("studentId"));
            if (student == null) {
                return Reply.fail("学生不存在");
            }
            JsonObject room = running(seed, Seed.text(student, "classId"));
            return Reply.ok(new JsonPrimitive(room == null ? -1 : room.get("classId").getAsLong()));
        });
        routes.put("myClassroom/api/getClassRoom", call -> {
            JsonObject room = running(seed, call.param("classId"));
            JsonObject reply = new JsonObject();
            if (room == null) {
                reply.addProperty("is_class", 0);
                return Reply.ok(reply);
            }
            reply = room.deepCopy();
            reply.remove("pushdata");
            String record = Seed.text(room, "liveTeachingRecordId");
            reply.addProperty("sign_num", seed.where("classsign", "liveTeachingRecordId", record).size());
            reply.addProperty("sign_up", signOf(seed, record, call.param("studentId")) == null ? 0 : 1);
            return Reply.ok(reply);
        });
        routes.put("myClassroom/api/studentSign", call -> {
            JsonObject room = running(seed, call.param("classId"));
            String record = call.param("liveTeachingRecordId");
            JsonObject student = seed.find("student", "ID", call.param("studentId"));
            if (room == null || student == null || !Seed.text(room, "liveTeachingRecordId").equals(record)) {
                return Reply.fail("当前没有在上的课");
            }
            synchronized (seed) {
                if (signOf(seed, record, call.param("studentId")) == null) {
                    JsonObject sign = new JsonObject();
                    sign.addProperty("liveTeachingRecordId", record);
                    sign.addProperty("studentId", call.param("studentId"));
                    sign.addProperty("studentName", Seed.text(student, "NAME"));
                    sign.addProperty("signTime", now());
                    seed.insert("classsign", sign);
                }
            }
            return Reply.ok(new JsonPrimitive("签到成功"));
        });
        routes.put("myClassroom/api/addStudentClassState", call -> {
            JsonObject state = new JsonObject();
            state.addProperty("studentId", call.param("studentId"));
            state.addProperty("classRecordId", call.param("classRecordId"));
            state.addProperty("type", call.param("type"));
            state.addProperty("time", now());
            seed.insert("classstate", state);
            return Reply.ok(new JsonPrimitive(""));
        });
        routes.put("myClassroom/api/getStudentSignList", call -> {
            JsonArray signs = new JsonArray();
            for (JsonObject sign : seed.where("classsign", "liveTeachingRecordId", call.param("liveTeachingRecordId"))) {
                JsonObject item = new JsonObject();
                item.add("studentName", sign.get("studentName"));
                item.add("signTime", sign.get("signTime"));
                signs.add(item);
            }
            JsonObject list = new JsonObject();
            list.addProperty("total", seed.where("student", "classId", call.param("classId")).size());
            list.addProperty("sign_num", signs.size());
            list.add("item", signs);
            return Reply.ok(list);
        });
        routes.put("myClassroom/api/getClassContentNew", call -> {
            JsonArray records = new JsonArray();
            for (JsonObject record : seed.where("classcontent", "classId", call.param("classId"))) {
                if (Seed.text(record, "knowledgeId").equals(call.param("knowledgeId"))) {
                    JsonObject row = record.deepCopy();
                    row.addProperty("url", hosted(Seed.text(record, "url"), call));
                    records.add(row);
                }
            }
            return Reply.ok(records);
        });
        routes.put("myClassroom/api/getCachePPTUrl", call -> {
            JsonObject room = seed.find("classroom", "liveTeachingRecordId", call.param("current_classRecord_id"));
            if (room == null || !Seed.text(room, "teacherId").equals(call.param("teacherId")) || !room.has("pushdata")) {
                return Reply.fail("没有找到课件");
            }
            JsonObject cache = new JsonObject();
            cache.addProperty("pushdata", hosted(Seed.text(room, "pushdata"), call));
            return Reply.ok(cache);
        });
        routes.put("myClassroom/api/getClassRecord", call -> {
            String subjectId = call.param("subjectId");
            String from = call.param("startTime");
            String to = call.param("endTime");
            List<JsonObject> classes = seed.where("classrecord", "classId", call.param("classId"));
            classes.removeIf(c -> subjectId != null && !subjectId.isEmpty() && !Seed.text(c, "subjectId").equals(subjectId));
            classes.removeIf(c -> from != null && !from.isEmpty() && Seed.text(c, "startedTime").substring(0, 10).compareTo(from) < 0);
            classes.removeIf(c -> to != null && !to.isEmpty() && Seed.text(c, "startedTime").substring(0, 10).compareTo(to) > 0);
            classes.sort((a, b) -> Seed.text(b, "startedTime").compareTo(Seed.text(a, "startedTime")));
            JsonArray page = new JsonArray();
            for (JsonObject c : Seed.page(classes, call.intParam("pageNo", 1), call.intParam("rowCount", 20))) {
                JsonObject row = c.deepCopy();
                JsonObject sign = signOf(seed, Seed.text(c, "uuid"), call.param("studentId"));
                row.addProperty("sign_up_time", sign == null ? "" : Seed.text(sign, "signTime"));
                page.add(row);
            }
            return Reply.ok(page);
        });
        routes.put("teacher/api/classState", call -> {
            JsonObject room = seed.find("classroom", "classId", call.param("classId"));
            if (room == null) {
                return Reply.fail("班级不存在");
            }
            synchronized (seed) {
                if ("1".equals(call.param("is_class"))) {
                    room.addProperty("liveTeachingRecordId", String.valueOf(room.get("liveTeachingRecordId").getAsLong() + 1));
                }
                room.addProperty("is_class", call.intParam("is_class", 0));
            }
            return Reply.ok(room);
        });
    }

    /** The class pages (courseware, tasks) are served with the resources, on this server. */
    private static String hosted(String text, Call call) {
        return text.replace("{res}", "http://" + call.header("Host") + "/res/");
    }

    private static JsonObject running(Seed seed, String classId) {
        JsonObject room = seed.find("classroom", "classId", classId);
        return room != null && Seed.text(room, "is_class").equals("1") ? room : null;
    }

    private static JsonObject signOf(Seed seed, String record, String studentId) {
        for (JsonObject sign : seed.where("classsign", "liveTeachingRecordId", record)) {
            if (Seed.text(sign, "studentId").equals(studentId)) {
                return sign;
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
