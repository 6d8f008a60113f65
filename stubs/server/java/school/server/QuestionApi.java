package school.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * question/api/*: the student's wrong-question and good-question books of a subject, newest
 * first, filtered by conquered state (isConquer "" all, "0" not yet, "1" conquered) and by the
 * date range the app sends (yyyy-MM-dd, empty for all), 20 a page, under items.dataList. Seed
 * rows "wrongqst" and "goodqst" give each question's age in days (daysAgo): its date is that
 * many days before today; a relative url is served from the stand-in's resources.
 */
final class QuestionApi implements SchoolServer.Area {

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("question/api/wrongQstList", call -> list(seed, "wrongqst", call));
        routes.put("question/api/goodQstList", call -> list(seed, "goodqst", call));
    }

    private static JsonObject list(Seed seed, String table, Call call) {
        String conquer = call.param("isConquer");
        String start = call.param("startTime");
        String end = call.param("endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : seed.where(table, "studentId", call.param("studentId"))) {
            String date = date(row.get("daysAgo").getAsInt());
            if (Seed.text(row, "subjectId").equals(call.param("subjectId"))
                    && (conquer == null || conquer.isEmpty() || conquer.equals(Seed.text(row, "isConquer")))
                    && (start == null || start.isEmpty() || date.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || date.compareTo(end) <= 0)) {
                JsonObject question = row.deepCopy();
                question.addProperty("date", date);
                if (row.has("isConquer")) {
                    question.addProperty("isConquer", "1".equals(Seed.text(row, "isConquer")) ? "已攻克" : "未攻克");
                }
                if (!Seed.text(row, "url").startsWith("http")) {
                    question.addProperty("url", "http://" + call.header("Host") + "/res/" + Seed.text(row, "url"));
                }
                rows.add(question);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> Seed.text(row, "date")).reversed());
        JsonObject items = new JsonObject();
        items.add("dataList", Reply.array(Seed.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 20))));
        items.addProperty("total", rows.size());
        return Reply.ok(items);
    }

    private static String date(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(System.currentTimeMillis() - daysAgo * 86400000L);
    }
}
