package school.server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * homework/api/*: a student's homework (seed table "homework"; issueDay and endDay are days from
 * today, so "today" always has homework), its subjects with the undone counts, and the time a
 * homework was first opened. Each homework's page (curlNew) is one of the files under res/.
 */
final class HomeworkApi implements SchoolServer.Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("homework/api/getHomeworkList", call -> {
            String beginTime = call.param("beginTime");
            String endTime = call.param("endTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : seed.where("homework", "studentId", call.param("studentId"))) {
                JsonObject work = shown(row, call.header("Host"));
                String issue = Seed.text(work, "issueTime");
                if ("1".equals(call.param("isToday")) && work.get("isToday").getAsInt() != 1
                        || "1".equals(call.param("isFuture")) && work.get("isFuture").getAsInt() != 1
                        || call.param("subjectId") != null && !call.param("subjectId").equals(Seed.text(work, "subjectId"))
                        || call.param("isComplete") != null && !call.param("isComplete").equals(status(work))
                        || beginTime != null && !beginTime.isEmpty() && issue.compareTo(beginTime) < 0
                        || endTime != null && !endTime.isEmpty() && issue.compareTo(endTime + " 23:59:59") > 0) {
                    continue;
                }
                rows.add(work);
            }
            rows.sort((a, b) -> Seed.text(b, "issueTime").compareTo(Seed.text(a, "issueTime")));
            return Reply.ok(Reply.array(Seed.page(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 20))));
        });
        routes.put("homework/api/getSubjectHomeworkList", call -> {
            Map<String, JsonObject> subjects = new LinkedHashMap<>();
            List<JsonObject> rows = seed.where("homework", "studentId", call.param("studentId"));
            rows.sort((a, b) -> Seed.text(a, "subjectId").compareTo(Seed.text(b, "subjectId")));
            for (JsonObject row : rows) {
                JsonObject subject = subjects.computeIfAbsent(Seed.text(row, "subjectId"), id -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("subjectId", id);
                    s.addProperty("subjectName", Seed.text(row, "subjectName"));
                    s.addProperty("homeworkCount", 0);
                    return s;
                });
                if ("0".equals(status(shown(row, "")))) {
                    subject.addProperty("homeworkCount", subject.get("homeworkCount").getAsInt() + 1);
                }
            }
            return Reply.ok(Reply.array(new ArrayList<>(subjects.values())));
        });
        routes.put("homework/api/setHomeworkStartTime", call -> {
            for (JsonObject row : seed.where("homework", "homeworkSendId", call.param("homeworkSendId"))) {
                if (Seed.text(row, "studentId").equals(call.param("studentId"))) {
                    long start = Long.parseLong(call.param("startTime"));
                    row.addProperty("doTime", TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault())));
                    return Reply.ok(new JsonObject());
                }
            }
            return Reply.fail("作业不存在");
        });
    }

    /** 0 undone, 1 done, 2 marked, 3 expired: the values of the status filter. */
    private static String status(JsonObject work) {
        return work.get("isExpired").getAsInt() == 1 ? "3" : Seed.text(work, "isComplete");
    }

    /** The row as the app gets it: its times from the day offsets, today/future/expired, the countdown of a timed one, the page's URL. */
    private static JsonObject shown(JsonObject row, String host) {
        JsonObject work = row.deepCopy();
        LocalDate today = LocalDate.now();
        LocalDateTime end = today.plusDays(row.get("endDay").getAsInt()).atTime(23, 59, 59);
        LocalDateTime now = LocalDateTime.now();
        work.addProperty("issueTime", TIME.format(today.plusDays(row.get("issueDay").getAsInt()).atTime(8, 0)));
        work.addProperty("beginTime", Seed.text(work, "issueTime"));
        work.addProperty("endTime", TIME.format(end));
        boolean undone = work.get("isComplete").getAsInt() == 0;
        work.addProperty("isToday", end.toLocalDate().equals(today) ? 1 : 0);
        work.addProperty("isFuture", end.toLocalDate().isAfter(today) ? 1 : 0);
        work.addProperty("isExpired", undone && now.isAfter(end) ? 1 : 0);
        work.addProperty("countdownTime", undone && Seed.text(row, "isQuick").equals("1") && now.isBefore(end) ? now.until(end, ChronoUnit.MILLIS) : 0);
        work.addProperty("curlNew", "http://" + host + "/res/" + Seed.text(row, "page") + "?homeworkSendId=" + Seed.text(row, "homeworkSendId"));
        return work;
    }
}
