package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * LiveService (under admin/): live courses ("livecourse"), their lectures ("lecture": type 1 live
 * now, 2 over, 3 not yet; playBackKey "1" and playBackUrl for a replay), who signed up
 * ("signup", made only by a paid order, which this stand-in never gets), orders placed
 * ("order", unpaid), the IM sign of a student ("usersig") and who is in a live room.
 */
final class LiveApi implements SchoolServer.Area {
    private final Map<String, Set<String>> rooms = new HashMap<>();

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("admin/live/api/liveSchedule", call -> {
            Set<String> days = new TreeSet<>();
            for (JsonObject lecture : lectures(seed, call.param("studentId"))) {
                String day = Seed.text(lecture, "START_TIME").substring(0, 10);
                if (day.startsWith(call.param("date"))) days.add(day);
            }
            JsonArray dates = new JsonArray();
            for (String day : days) {
                JsonObject date = new JsonObject();
                date.addProperty("date", day);
                dates.add(date);
            }
            return Reply.ok(dates);
        });
        routes.put("admin/live/api/liveLectureByDate", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject lecture : lectures(seed, call.param("studentId"))) {
                if (Seed.text(lecture, "START_TIME").startsWith(call.param("date"))) rows.add(lecture);
            }
            return Reply.ok(Reply.array(rows));
        });
        routes.put("admin/live/api/getMyLatelyLive", call -> {
            JsonObject lately = null;
            for (JsonObject lecture : lectures(seed, call.param("studentId"))) {
                int type = lecture.get("type").getAsInt();
                if (type == 1 || (type == 3 && lately == null)) lately = lecture;
            }
            if (lately == null) return Reply.ok(new JsonObject());
            lately.addProperty("islive", lately.get("type").getAsInt() == 1 ? 1 : 0);
            return Reply.ok(lately);
        });
        routes.put("admin/live/api/liveRegCourse", call -> {
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject signup : seed.where("signup", "studentId", call.param("studentId"))) {
                courses.add(course(seed, Seed.text(signup, "courseId"), call.param("studentId")));
            }
            return Reply.ok(Reply.array(courses));
        });
        routes.put("admin/live/api/getLiveRev", call -> {
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject course : seed.where("livecourse", "GRADE_ID", call.param("gradeId"))) {
                String subject = call.param("subjectId");
                if (subject == null || subject.isEmpty() || subject.equals(Seed.text(course, "SUBJECT_ID"))) {
                    courses.add(course);
                }
            }
            return Reply.ok(Reply.array(Seed.page(courses, call.intParam("pageNo", 1), call.intParam("rowCount", 20))));
        });
        routes.put("admin/live/api/getCourseByIdNew", call -> {
            JsonObject course = course(seed, call.param("courseId"), call.param("studentId"));
            return course == null ? Reply.fail("课程不存在") : Reply.ok(course);
        });
        routes.put("admin/buyCourse/buy", call -> {
            JsonObject course = course(seed, call.param("cid"), call.param("studentId"));
            if (course == null) return Reply.fail("课程不存在");
            if (course.get("sign_up").getAsInt() == 1) return Reply.fail("您已报名该课程");
            if (course.get("is_full").getAsInt() == 1) return Reply.fail("课程已报满");
            JsonObject order = new JsonObject();
            order.addProperty("out_trade_no", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("total_fee", course.get("price").getAsDouble());
            order.addProperty("timestamp", System.currentTimeMillis());
            order.addProperty("notify_url_zfb", "buyCourse/notify");
            order.addProperty("cid", call.param("cid"));
            order.addProperty("studentId", call.param("studentId"));
            order.addProperty("paid", false);
            seed.insert("order", order);
            return Reply.ok(order);
        });
        routes.put("admin/buyCourse/addGroupMember", call -> {
            JsonObject lecture = seed.find("lecture", "ROOM_ID", call.param("roomId"));
            if (lecture == null || !signedUp(seed, call.param("studentId"), Seed.text(lecture, "courseId"))) {
                return Reply.fail("您未报名该课程");
            }
            return Reply.ok(new JsonObject());
        });
        routes.put("admin/api/student/getSignByStudentId", call -> {
            String studentId = call.param("studentId");
            if (seed.find("student", "ID", studentId) == null) return Reply.fail("学生不存在");
            JsonObject sig = seed.find("usersig", "studentId", studentId);
            if (sig == null) {
                sig = new JsonObject();
                sig.addProperty("studentId", studentId);
                sig.addProperty("sig", UUID.randomUUID().toString());
                seed.insert("usersig", sig);
            }
            return Reply.ok(sig);
        });
        routes.put("admin/live/api/getPlayBackUrl", call -> {
            JsonObject lecture = seed.find("lecture", "ID", call.param("lectureId"));
            if (lecture == null) return Reply.fail("直播课不存在");
            String path = Seed.text(lecture, "playBackUrl");
            JsonObject url = new JsonObject();
            url.addProperty("url", path.isEmpty() ? "" : "http://" + call.header("Host") + "/res/" + path);
            return Reply.ok(url);
        });
        routes.put("admin/live/api/dealLeatureRoomSize", call -> {
            synchronized (rooms) {
                Set<String> room = rooms.computeIfAbsent(call.param("roomId"), k -> new HashSet<>());
                if (call.intParam("flag", 0) == 1) {
                    room.add(call.param("studentId"));
                } else {
                    room.remove(call.param("studentId"));
                }
                JsonObject count = new JsonObject();
                count.addProperty("onlineCount", room.size());
                return Reply.ok(count);
            }
        });
    }

    private static boolean signedUp(Seed seed, String studentId, String courseId) {
        for (JsonObject signup : seed.where("signup", "studentId", studentId)) {
            if (Seed.text(signup, "courseId").equals(courseId)) return true;
        }
        return false;
    }

    /** The lectures of the courses the student signed up for, with their course's name. */
    private static List<JsonObject> lectures(Seed seed, String studentId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject lecture : seed.where("lecture", null, null)) {
            String courseId = Seed.text(lecture, "courseId");
            if (signedUp(seed, studentId, courseId)) {
                JsonObject row = lecture.deepCopy();
                row.addProperty("courseName", Seed.text(seed.find("livecourse", "ID", courseId), "NAME"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** A course as the student sees it: its lectures, whether signed up (sign_up), whether full. */
    private static JsonObject course(Seed seed, String courseId, String studentId) {
        JsonObject row = seed.find("livecourse", "ID", courseId);
        if (row == null) return null;
        JsonObject course = row.deepCopy();
        int signups = seed.where("signup", "courseId", courseId).size();
        course.addProperty("signup_num", signups);
        course.addProperty("is_full", signups >= course.get("LIMIT_NUM").getAsInt() ? 1 : 0);
        course.addProperty("sign_up", signedUp(seed, studentId, courseId) ? 1 : 0);
        course.add("listLecture", Reply.array(seed.where("lecture", "courseId", courseId)));
        return course;
    }
}
