package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The classroom's activities: the rush answer (classing/api/qiangda: the first qd_number students
 * to ask win a batch), the teacher's custom tasks (customtask rows: a vote, customType 1, with its
 * options; a photo contribution, customType 2; isEnd 1 once over) and their answers, and the
 * in-class oral exercise's submitted answers (voiceTest/api/*). teacher/api/rushWinners is the
 * teacher's console reading a batch's winners, which it pushes (type -2).
 */
final class ActivityApi implements SchoolServer.Area {
    private static final String LETTERS = "ABCDEFGHIJKLMNPQRSTUVWXYZ";

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("classing/api/qiangda", call -> {
            String batch = call.param("batchId");
            JsonObject student = seed.find("student", "ID", call.param("studentId"));
            if (student == null || batch == null || batch.isEmpty()) {
                return Reply.fail(student == null ? "学生不存在" : "抢答已结束");
            }
            synchronized (seed) {
                List<JsonObject> winners = winners(seed, batch, call.param("teachingRecordId"));
                for (JsonObject winner : winners) {
                    if (Seed.text(winner, "id").equals(call.param("studentId"))) {
                        return Reply.fail("你已经抢到了");
                    }
                }
                if (winners.size() >= Math.max(1, call.intParam("qd_number", 1))) {
                    return Reply.fail("很遗憾，没有抢到");
                }
                JsonObject winner = new JsonObject();
                winner.addProperty("batchId", batch);
                winner.addProperty("teachingRecordId", call.param("teachingRecordId"));
                winner.addProperty("id", call.param("studentId"));
                winner.addProperty("name", Seed.text(student, "NAME"));
                winner.addProperty("head_img", Seed.text(student, "HEAD_IMG"));
                seed.insert("rush", winner);
            }
            return ok("抢答成功");
        });
        routes.put("teacher/api/rushWinners", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject winner : winners(seed, call.param("batchId"), call.param("teachingRecordId"))) {
                JsonObject obj = new JsonObject();
                for (String field : new String[]{"id", "name", "head_img"}) {
                    obj.add(field, winner.get(field));
                }
                list.add(obj);
            }
            return Reply.ok(list);
        });
        routes.put("liveCustomTaskSend/saveCustomTaskClass", call -> {
            JsonObject task = seed.find("customtask", "id", call.param("customTaskSendId"));
            JsonObject student = seed.find("student", "ID", call.param("studentId"));
            if (task == null || student == null) {
                return Reply.fail(task == null ? "活动不存在" : "学生不存在");
            }
            boolean vote = Seed.text(task, "customType").equals("1");
            JsonObject answer = new JsonObject();
            answer.add("customTaskSendId", task.get("id"));
            answer.add("studentId", student.get("ID"));
            answer.add("studentName", student.get("NAME"));
            answer.add("headImg", student.get("HEAD_IMG"));
            answer.addProperty("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonObject submitted = new JsonObject();
            synchronized (seed) {
                List<JsonObject> answers = seed.where("customanswer", "customTaskSendId", Seed.text(task, "id"));
                if (vote) {
                    String choice = call.param("studentAnswer");
                    int options = JsonParser.parseString(Seed.text(task, "voteContent")).getAsJsonArray().size();
                    if (Seed.text(task, "isEnd").equals("1")) {
                        return Reply.fail("投票已结束");
                    }
                    if (choice == null || choice.length() != 1 || LETTERS.indexOf(choice) < 0 || LETTERS.indexOf(choice) >= options) {
                        return Reply.fail("没有这个选项");
                    }
                    if (!answersOf(answers, call.param("studentId")).isEmpty()) {
                        return Reply.fail("你已经投过票了");
                    }
                    answer.addProperty("studentAnswer", choice);
                    seed.insert("customanswer", answer);
                    return ok("投票成功");
                }
                if (Seed.text(task, "isEnd").equals("1")) {
                    submitted.addProperty("code", "0");
                } else {
                    answer.addProperty("imgAnswer", call.param("imgAnswer"));
                    seed.insert("customanswer", answer);
                    submitted.addProperty("code", "1");
                    submitted.add("studentName", student.get("NAME"));
                    submitted.addProperty("submitCount", String.valueOf(answersOf(answers, call.param("studentId")).size() + 1));
                    submitted.addProperty("submitSort", String.valueOf(answers.size() + 1));
                }
            }
            JsonObject reply = ok("投稿成功");
            reply.add("data", submitted);
            return reply;
        });
        routes.put("myClassroom/api/getVoteResultByStudent", call -> {
            JsonObject task = seed.find("customtask", "id", call.param("customTaskSendId"));
            if (task == null) {
                return Reply.fail("活动不存在");
            }
            List<JsonObject> mine = answersOf(seed.where("customanswer", "customTaskSendId", Seed.text(task, "id")), call.param("studentId"));
            JsonObject result = new JsonObject();
            result.add("customTaskSendId", task.get("id"));
            result.addProperty("studentAnswer", mine.isEmpty() ? "" : Seed.text(mine.get(0), "studentAnswer"));
            result.add("voteContent", task.get("voteContent"));
            return Reply.ok(result);
        });
        routes.put("myClassroom/api/getCustomVoteResult", call -> {
            JsonArray answers = new JsonArray();
            for (JsonObject answer : seed.where("customanswer", "customTaskSendId", call.param("customTaskSendId"))) {
                JsonObject row = answer.deepCopy();
                row.addProperty("imgAnswer", Seed.text(answer, "imgAnswer").replace("{res}", "http://" + call.header("Host") + "/res/"));
                answers.add(row);
            }
            return Reply.ok(answers);
        });
        routes.put("voiceTest/api/addLessionVoice", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String student = Seed.text(body, "studentId");
            String record = Seed.text(body, "lessionOperatorRecordId");
            if (seed.find("student", "ID", student) == null) {
                return Reply.fail("学生不存在");
            }
            synchronized (seed) {
                if (!answersOf(seed.where("lessionvoice", "lessionOperatorRecordId", record), student).isEmpty()) {
                    return Reply.fail("答案已提交");
                }
                for (JsonElement item : JsonParser.parseString(Seed.text(body, "data")).getAsJsonArray()) {
                    JsonObject question = item.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("studentId", student);
                    row.addProperty("lessionOperatorRecordId", record);
                    row.add("style", body.get("style"));
                    row.add("preLessionQuestionId", question.get("preLessionQuestionId"));
                    row.add("sortId", question.get("sortId"));
                    row.add("attachPath", question.get("attachPath"));
                    String answer = Seed.text(question, "answer");
                    row.add("answer", answer.isEmpty() ? new JsonObject() : JsonParser.parseString(answer));
                    seed.insert("lessionvoice", row);
                }
            }
            return ok("提交成功");
        });
        routes.put("voiceTest/api/getLessionVoiceAnswer", call -> Reply.ok(Reply.array(answersOf(
                seed.where("lessionvoice", "lessionOperatorRecordId", call.param("lessionOperatorRecordId")), call.param("studentId")))));
    }

    /** A success whose message the app shows. */
    private static JsonObject ok(String message) {
        JsonObject reply = Reply.ok(new JsonArray());
        reply.addProperty("message", message);
        return reply;
    }

    private static List<JsonObject> winners(Seed seed, String batch, String record) {
        List<JsonObject> winners = seed.where("rush", "batchId", batch);
        winners.removeIf(w -> !Seed.text(w, "teachingRecordId").equals(record == null ? "" : record));
        return winners;
    }

    private static List<JsonObject> answersOf(List<JsonObject> rows, String studentId) {
        List<JsonObject> mine = new ArrayList<>(rows);
        mine.removeIf(row -> !Seed.text(row, "studentId").equals(studentId));
        return mine;
    }
}
