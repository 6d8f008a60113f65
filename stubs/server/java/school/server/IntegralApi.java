package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * integral/api/*: a student's points for a period (status 0 today, 1 the last 7 days, 2 the last
 * 30 days, 3 all) with the class and grade rank, and the points per module (the seed's seven
 * "integralmodule" rows, the chart's seven bars). Seed rows "integral" give each award's module
 * and its age in days (daysAgo), so the periods hold whatever the date.
 */
final class IntegralApi implements SchoolServer.Area {
    private static final int[] PERIOD_DAYS = {1, 7, 30, Integer.MAX_VALUE};

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("integral/api/getIntegralRanking", call -> {
            JsonObject student = seed.find("student", "ID", call.param("studentId"));
            if (student == null) {
                return Reply.fail("学生不存在");
            }
            int status = call.intParam("status", 0);
            int total = total(seed, Seed.text(student, "ID"), status, null);
            int classRanking = 1;
            int gradeRanking = 1;
            for (JsonObject other : seed.where("student", null, null)) {
                if (total(seed, Seed.text(other, "ID"), status, null) > total) {
                    classRanking += Seed.text(other, "classId").equals(call.param("classId")) ? 1 : 0;
                    gradeRanking += Seed.text(other, "GRADE_ID").equals(call.param("gradeId")) ? 1 : 0;
                }
            }
            JsonObject integral = new JsonObject();
            integral.addProperty("totalIntegral", total);
            integral.addProperty("classRanking", classRanking);
            integral.addProperty("gradeRanking", gradeRanking);
            return Reply.ok(integral);
        });
        routes.put("integral/api/resourcePlay", call -> {
            // a resource opened for study earns a point in its own module
            JsonObject award = new JsonObject();
            award.addProperty("studentId", call.param("studentId"));
            award.addProperty("modelName", "资源学习");
            award.addProperty("integral", 1);
            award.addProperty("daysAgo", 0);
            seed.insert("integral", award);
            return Reply.ok(new JsonObject());
        });
        routes.put("integral/api/everyModelIntegral", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : seed.where("integralmodule", null, null)) {
                String module = Seed.text(row, "modelName");
                JsonObject item = new JsonObject();
                item.addProperty("modelName", module);
                item.addProperty("totalIntegral", total(seed, call.param("studentId"), call.intParam("status", 0), module));
                list.add(item);
            }
            return Reply.ok(list);
        });
    }

    /** The student's points in the period, of one module or (null) of all. */
    private static int total(Seed seed, String studentId, int status, String module) {
        List<JsonObject> rows = seed.where("integral", "studentId", studentId);
        int total = 0;
        for (JsonObject row : rows) {
            if (row.get("daysAgo").getAsInt() < PERIOD_DAYS[Math.max(0, Math.min(3, status))]
                    && (module == null || module.equals(Seed.text(row, "modelName")))) {
                total += row.get("integral").getAsInt();
            }
        }
        return total;
    }
}
