package school.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * other/api/*: the class's subjects and timetable, the newest app version.
 */
final class OtherApi implements SchoolServer.Area {

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("other/api/getSubjectList", call -> Reply.ok(Reply.array(seed.where("subject", "classId", call.param("classId")))));
        routes.put("other/api/getClassSchedule", call -> {
            List<JsonObject> courses = seed.where("course", "classId", call.param("classId"));
            courses.sort(Comparator.comparingInt((JsonObject c) -> c.get("weekDay").getAsInt()).thenComparingInt(c -> c.get("sortId").getAsInt()));
            for (JsonObject course : courses) {
                JsonObject subject = seed.find("subject", "ID", Seed.text(course, "subjectId"));
                course.addProperty("subjectName", subject == null ? "" : Seed.text(subject, "NAME"));
            }
            return Reply.ok(Reply.array(courses));
        });
        routes.put("other/api/apkVersion", call -> {
            JsonObject newest = null;
            for (JsonObject version : seed.where("apkversion", "STATUS", "1")) {
                if (newest == null || version.get("VERSION_CODE").getAsInt() > newest.get("VERSION_CODE").getAsInt()) {
                    newest = version;
                }
            }
            return newest == null ? Reply.fail("没有版本信息") : Reply.ok(newest);
        });
    }
}
