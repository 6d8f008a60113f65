package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * jsapi/oral/api/*: the oral service (OralApiService). Knowledge points and their questions come
 * from the seed (oralknowledge, oralquestion); evaluations and answers are kept as they are posted.
 * No speech engine is rebuilt: a recording is scored by this stand-in's own rule (see analyse):
 * the 20 ms frames louder than a threshold count as speech; integrity is the speech time against
 * the time the reference text needs, fluency the share of speech between its first and last frame.
 */
final class OralApi implements SchoolServer.Area {
    private static final String API = "jsapi/oral/api/";
    private final AtomicLong ids = new AtomicLong(1000);
    private Seed seed;

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        this.seed = seed;
        registerSimulation(routes);
        // 同步拓展: the units, then the lessons of a unit with their question counts by sub type
        routes.put(API + "getExpands", call -> Reply.data(Reply.array(Seed.page(seed.where("oralknowledge", "klPid", ""),
                call.intParam("pageNo", 1), call.intParam("pageSize", 20)))));
        routes.put(API + "getBasics", call -> {
            List<JsonObject> lessons = Seed.page(seed.where("oralknowledge", "klPid", call.param("knowledgeId")),
                    call.intParam("pageNo", 1), call.intParam("pageSize", 20));
            for (JsonObject lesson : lessons) {
                lesson.addProperty("klQstCount", questionCounts(Seed.text(lesson, "klId")).toString());
            }
            return Reply.data(Reply.array(lessons));
        });
        routes.put(API + "getLatelyData", call -> {
            JsonArray latest = new JsonArray();
            for (String klId : call.param("knowledgeIds").split(",")) {
                JsonObject newest = newest(seed.where("oralevaluation", "knowledgeId", klId));
                if (newest != null) {
                    latest.add(newest);
                }
            }
            return Reply.data(latest);
        });
        routes.put(API + "getTimestamp", call -> {
            String klId = call.param("knowledgeId");
            if (seed.find("oralknowledge", "klId", klId) == null) {
                return Reply.error("知识点不存在");
            }
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("id", ids.incrementAndGet());
            evaluation.addProperty("knowledgeId", klId);
            evaluation.addProperty("finish", 0);
            evaluation.addProperty("score", 0);
            evaluation.addProperty("number", seed.where("oralquestion", "klId", klId).size());
            evaluation.addProperty("createTime", now());
            seed.insert("oralevaluation", evaluation);
            return Reply.data(evaluation.get("id"));
        });
        routes.put(API + "getOngoingList", call -> Reply.data(Reply.array(seed.where("oralquestion", "klId", call.param("knowledgeId")))));
        routes.put(API + "checkOralResult", call -> seed.find("oralquestion", "qstId", call.param("qstId")) == null
                ? Reply.error("题目不存在") : Reply.data(new JsonPrimitive("可以评测")));
        routes.put(API + "uploadFiles", call -> {
            byte[] file = multipartFile(call);
            if (file == null) {
                return Reply.error("没有文件");
            }
            // kept with the server's other uploads, so resourceBaseUrl + path plays it back
            String path = "oral/record/" + ids.incrementAndGet() + ".wav";
            Files.createDirectories(SchoolServer.UPLOADS.resolve(path).getParent());
            Files.write(SchoolServer.UPLOADS.resolve(path), file);
            return Reply.data(new JsonPrimitive(path));
        });
        routes.put(API + "getOralText", call -> {
            JsonObject detail = call.json().getAsJsonObject();
            JsonObject evaluation = seed.find("oralevaluation", "id", Seed.text(detail, "evaluationId"));
            byte[] recording = recording(Seed.text(detail, "answerPath"));
            if (evaluation == null || recording == null) {
                return Reply.error(evaluation == null ? "评测不存在" : "录音不存在");
            }
            JsonObject analysis = analyse(recording, Seed.text(detail, "answer"));
            analysis.addProperty("qstId", Seed.text(detail, "questionId"));
            analysis.addProperty("attachPath", Seed.text(detail, "answerPath"));
            JsonObject answer = null;
            for (JsonObject old : seed.where("oralanswer", "evaluationId", Seed.text(detail, "evaluationId"))) {
                if (Seed.text(old, "questionId").equals(Seed.text(detail, "questionId"))) {
                    answer = old;
                }
            }
            if (answer == null) {
                answer = seed.insert("oralanswer", new JsonObject());
                answer.addProperty("id", ids.incrementAndGet());
                answer.addProperty("tryNumber", 0);
                answer.addProperty("createTime", now());
            }
            for (String field : new String[]{"evaluationId", "questionId", "questionType", "number", "answerPath"}) {
                answer.add(field, detail.get(field));
            }
            answer.addProperty("tryNumber", answer.get("tryNumber").getAsInt() + 1);
            answer.add("score", analysis.get("overall"));
            answer.add("fluency", analysis.get("fluency"));
            answer.add("integrity", analysis.get("integrity"));
            answer.add("speed", analysis.get("speed"));
            answer.addProperty("analysisState", 1);
            answer.addProperty("analysisDetail", analysis.toString());
            answer.addProperty("updateTime", now());
            return Reply.data(new JsonPrimitive(Seed.text(answer, "id")));
        });
        routes.put(API + "getEvaluations", call -> Reply.data(Reply.array(seed.where("oralanswer", "evaluationId", call.param("readId")))));
        // 随堂练口语 (the classroom's oral exercise): the pushed questions by id, and an uploaded recording's score
        routes.put(API + "getOngoingRecords", call -> {
            List<JsonObject> questions = new ArrayList<>();
            for (String qstId : call.param("id").split(",")) {
                JsonObject question = seed.find("oralquestion", "qstId", qstId);
                if (question != null) {
                    questions.add(question);
                }
            }
            return Reply.data(Reply.array(questions));
        });
        routes.put(API + "getAnalysisDetail", call -> {
            byte[] recording = recording(call.param("id"));
            return recording == null ? Reply.error("录音不存在")
                    : Reply.data(new JsonPrimitive(analyse(recording, call.param("detailId")).toString()));
        });
        routes.put(API + "getFlag", call -> {
            JsonObject evaluation = seed.find("oralevaluation", "id", call.param("readId"));
            List<JsonObject> answers = seed.where("oralanswer", "evaluationId", call.param("readId"));
            if (evaluation == null || answers.isEmpty()) {
                return Reply.error(evaluation == null ? "评测不存在" : "还没有作答");
            }
            double sum = 0;
            for (JsonObject answer : answers) {
                sum += answer.get("score").getAsDouble();
            }
            evaluation.addProperty("score", round(sum / evaluation.get("number").getAsInt()));
            evaluation.addProperty("finish", 1);
            evaluation.addProperty("updateTime", now());
            return Reply.data(new JsonPrimitive(true));
        });
    }

    /** 模拟考试 (simulated exam): the exams, their questions and a student's attempts (evaluations). */
    private void registerSimulation(Map<String, SchoolServer.Endpoint> routes) {
        routes.put(API + "getPolling", call -> {
            String unitId = call.param("unitId");
            return Reply.data(Reply.array(seed.where("oralsimknowledge", unitId == null || unitId.isEmpty() ? null : "klPid", unitId)));
        });
        routes.put(API + "submitList", call -> {
            StringBuilder levels = new StringBuilder();
            for (String klId : call.params("knowledgeIds")) {
                JsonObject last = null;
                for (JsonObject evaluation : seed.where("oralsimevaluation", "knowledgeId", klId)) {
                    if (evaluation.get("finish").getAsInt() == 1 && (last == null || evaluation.get("id").getAsLong() > last.get("id").getAsLong())) {
                        last = evaluation;
                    }
                }
                // stars as the result screen bands the share of the full score: <30% 0, <60% 1, <80% 2, else 3
                long percent = last == null ? -1 : Math.round(last.get("score").getAsDouble() * 100 / last.get("totalScore").getAsDouble());
                levels.append(levels.length() == 0 ? "" : ";").append(percent < 0 ? -1 : percent < 30 ? 0 : percent < 60 ? 1 : percent < 80 ? 2 : 3);
            }
            return Reply.data(new JsonPrimitive(levels.toString()));
        });
        routes.put(API + "getSimulationSort", call -> {
            String klId = call.param("knowledgeId");
            JsonObject last = newest(seed.where("oralsimevaluation", "knowledgeId", klId));
            JsonObject sort = new JsonObject();
            sort.add("evaluation", last == null ? exam(klId, 0) : last);
            sort.addProperty("state", last == null ? 0 : last.get("finish").getAsInt() == 1 ? 2 : 1);
            return Reply.data(sort);
        });
        routes.put(API + "getSimulationDetails", call -> {
            String klId = call.param("knowledgeId");
            if (seed.where("oralsimquestion", "klId", klId).isEmpty()) {
                return Reply.error("没有模拟题");
            }
            // operate 2 is a redo: a new attempt; otherwise the attempt named goes on while it is unfinished
            JsonObject evaluation = seed.find("oralsimevaluation", "id", call.param("evaluationId"));
            if (call.intParam("operate", 1) == 2 || evaluation == null || evaluation.get("finish").getAsInt() == 1
                    || !Seed.text(evaluation, "knowledgeId").equals(klId)) {
                evaluation = seed.insert("oralsimevaluation", exam(klId, ids.incrementAndGet()));
            }
            JsonObject attempt = evaluation.deepCopy();
            JsonArray questions = new JsonArray();
            long place = evaluation.get("id").getAsLong() * 100;
            for (JsonObject seedQuestion : simQuestions(klId)) {
                JsonObject question = seedQuestion.deepCopy();
                question.addProperty("evaluationQstId", ++place);
                question.add("answerList", simAnswers(evaluation, question));
                if (question.has("childQuestionList")) {
                    for (JsonElement child : question.getAsJsonArray("childQuestionList")) {
                        child.getAsJsonObject().addProperty("evaluationQstId", ++place);
                        child.getAsJsonObject().add("answerList", simAnswers(evaluation, child.getAsJsonObject()));
                    }
                }
                questions.add(question);
            }
            attempt.add("questionList", questions);
            JsonObject details = new JsonObject();
            details.add("evaluation", attempt);
            return Reply.data(details);
        });
        // 听后选择: the option is marked by the answer key
        routes.put(API + "getSimulationResult", call -> simAnswer(call, (item, sent, answer) -> {
            boolean right = Seed.text(item.getAsJsonObject("questionLatexContent"), "qstcAnswerTxt").equalsIgnoreCase(Seed.text(sent, "listenAnswer").trim());
            answer.add("listenAnswer", sent.get("listenAnswer"));
            answer.addProperty("listenRight", right ? 1 : 0);
            answer.addProperty("answerScore", right ? item.get("score").getAsDouble() : 0);
            return answer;
        }));
        // 听后记录: each blank against its part of the key, the question's score shared by the blanks
        routes.put(API + "getOralEvaluation", call -> simAnswer(call, (item, sent, answer) -> {
            String[] key = Seed.text(item.getAsJsonObject("questionLatexContent"), "qstcAnswerTxt").split(",");
            String[] given = Seed.text(sent, "answers").split(",", -1);
            int blanks = item.has("voiceAnswerCount") ? item.get("voiceAnswerCount").getAsInt() : key.length;
            JsonArray list = new JsonArray();
            double total = 0;
            for (int i = 0; i < blanks; i++) {
                String value = i < given.length ? given[i].trim() : "";
                boolean right = i < key.length && key[i].trim().equalsIgnoreCase(value);
                JsonObject blank = i == 0 ? answer : newAnswer(answer);
                blank.addProperty("answerNumber", i + 1);
                blank.addProperty("listenAnswer", value);
                blank.addProperty("listenRight", right ? 1 : 0);
                blank.addProperty("answerScore", right ? round(item.get("score").getAsDouble() / blanks) : 0);
                total += blank.get("answerScore").getAsDouble();
                list.add(blank);
            }
            JsonObject result = answer.deepCopy();
            result.addProperty("answerScore", round(total));
            result.add("voiceListenEvaluationAnswerList", list);
            return result;
        }));
        // 朗读 and 听后回答: the recording scored by this stand-in's rule, the item's score in that share
        SimScoring voice = (item, sent, answer) -> {
            byte[] recording = recording(Seed.text(sent, "voiceAnswerPath"));
            if (recording == null) {
                return null;
            }
            JsonObject analysis = analyse(recording, Seed.text(item.getAsJsonObject("questionLatexContent"), "qstcAnswerTxt"));
            answer.add("voiceAnswerPath", sent.get("voiceAnswerPath"));
            answer.add("voiceScore", analysis.get("overall"));
            answer.add("voiceFluency", analysis.get("fluency"));
            answer.add("voiceIntegrity", analysis.get("integrity"));
            answer.add("voiceSpeed", analysis.get("speed"));
            answer.addProperty("voiceAnalysisDetail", analysis.toString());
            answer.addProperty("answerScore", round(item.get("score").getAsDouble() * analysis.get("overall").getAsDouble() / 100));
            return answer;
        };
        routes.put(API + "getOralResultDetail", call -> simAnswer(call, voice));
        routes.put(API + "getOralRecordDetail", call -> simAnswer(call, voice));
        routes.put(API + "getAllResult", call -> {
            JsonObject evaluation = seed.find("oralsimevaluation", "id", call.param("evaluationId"));
            if (evaluation == null) {
                return Reply.error("评测不存在");
            }
            String[] names = {"", "听后选择", "听后记录", "朗读", "听后回答"};
            Map<Integer, JsonObject> types = new TreeMap<>();
            double score = 0;
            boolean finished = true;
            for (JsonObject seedQuestion : simQuestions(Seed.text(evaluation, "knowledgeId"))) {
                int type = seedQuestion.get("qstTypeSubId").getAsInt();
                JsonObject group = types.computeIfAbsent(type, t -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("typeName", names[t]);
                    g.addProperty("score", 0.0);
                    g.addProperty("totalScore", 0);
                    g.add("questionList", new JsonArray());
                    return g;
                });
                JsonObject question = resultItem(evaluation, seedQuestion);
                JsonArray children = new JsonArray();
                List<JsonObject> scored = new ArrayList<>();
                scored.add(question);
                if (seedQuestion.has("childQuestionList")) {
                    for (JsonElement child : seedQuestion.getAsJsonArray("childQuestionList")) {
                        JsonObject item = resultItem(evaluation, child.getAsJsonObject());
                        children.add(item);
                        scored.add(item);
                    }
                    question.add("childQuestionList", children);
                }
                for (JsonObject item : scored) {
                    JsonElement answers = item.get("answerList");
                    // a question with small questions is answered when they are
                    finished &= answers.isJsonArray() || item == question && children.size() > 0;
                    for (JsonElement answer : answers.isJsonArray() ? answers.getAsJsonArray() : new JsonArray()) {
                        double points = answer.getAsJsonObject().get("answerScore").getAsDouble();
                        group.addProperty("score", round(group.get("score").getAsDouble() + points));
                        score += points;
                    }
                }
                group.addProperty("totalScore", group.get("totalScore").getAsInt() + seedQuestion.get("score").getAsInt());
                group.getAsJsonArray("questionList").add(question);
            }
            evaluation.addProperty("score", round(score));
            evaluation.addProperty("finish", finished ? 1 : 0);
            JsonObject result = new JsonObject();
            result.addProperty("score", round(score));
            result.add("totalScore", evaluation.get("totalScore"));
            result.addProperty("typeNum", types.size());
            JsonArray groups = new JsonArray();
            types.values().forEach(groups::add);
            result.add("questionList", groups);
            return Reply.data(result);
        });
    }

    private interface SimScoring {
        JsonObject score(JsonObject item, JsonObject sent, JsonObject answer) throws IOException;
    }

    /** An answer to a simulated exam's question (or small question): scored, kept and returned. */
    private JsonElement simAnswer(Call call, SimScoring scoring) throws IOException {
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject evaluation = seed.find("oralsimevaluation", "id", Seed.text(sent, "evaluationId"));
        JsonObject item = null;
        int type = 0;
        for (JsonObject question : seed.where("oralsimquestion", null, null)) {
            List<JsonObject> items = new ArrayList<>();
            items.add(question);
            for (JsonElement child : question.has("childQuestionList") ? question.getAsJsonArray("childQuestionList") : new JsonArray()) {
                items.add(child.getAsJsonObject());
            }
            for (JsonObject candidate : items) {
                if (Seed.text(candidate, "qstId").equals(Seed.text(sent, "questionId"))) {
                    item = candidate;
                    type = question.get("qstTypeSubId").getAsInt();
                }
            }
        }
        if (evaluation == null || item == null) {
            return Reply.error(evaluation == null ? "评测不存在" : "题目不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", ids.incrementAndGet());
        answer.add("evaluationId", evaluation.get("id"));
        answer.add("evaluationQuestionId", sent.get("evaluationQuestionId"));
        answer.add("questionId", sent.get("questionId"));
        answer.addProperty("questionsType", type);
        answer.addProperty("answerNumber", 1);
        answer.addProperty("answerTime", now());
        JsonObject result = scoring.score(item, sent, answer);
        if (result == null) {
            return Reply.error("录音不存在");
        }
        seed.insert("oralsimanswer", answer);
        return Reply.data(result);
    }

    /** A kept answer row like the given one (another blank of it), with its own id. */
    private JsonObject newAnswer(JsonObject like) {
        JsonObject answer = seed.insert("oralsimanswer", like.deepCopy());
        answer.addProperty("id", ids.incrementAndGet());
        return answer;
    }

    /** An attempt at a knowledge point's exam: its question types and full score. */
    private JsonObject exam(String klId, long id) {
        JsonObject evaluation = new JsonObject();
        Map<Integer, Boolean> types = new TreeMap<>();
        int total = 0;
        for (JsonObject question : simQuestions(klId)) {
            types.put(question.get("qstTypeSubId").getAsInt(), true);
            total += question.get("score").getAsInt();
        }
        evaluation.addProperty("id", id);
        evaluation.addProperty("knowledgeId", klId);
        evaluation.addProperty("finish", 0);
        evaluation.addProperty("score", 0);
        evaluation.addProperty("totalScore", total);
        evaluation.addProperty("number", types.size());
        evaluation.addProperty("questionsTypes", String.join(",", types.keySet().stream().map(String::valueOf).toArray(String[]::new)));
        evaluation.addProperty("createTime", now());
        return evaluation;
    }

    private List<JsonObject> simQuestions(String klId) {
        List<JsonObject> questions = seed.where("oralsimquestion", "klId", klId);
        questions.sort((a, b) -> a.get("qstTypeSubId").getAsInt() - b.get("qstTypeSubId").getAsInt());
        return questions;
    }

    /** The answers kept for one (small) question of an attempt, by blank; JSON null while it has none. */
    private JsonElement simAnswers(JsonObject evaluation, JsonObject question) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject answer : seed.where("oralsimanswer", "evaluationId", Seed.text(evaluation, "id"))) {
            if (Seed.text(answer, "questionId").equals(Seed.text(question, "qstId"))) {
                answers.add(answer);
            }
        }
        answers.sort((a, b) -> a.get("answerNumber").getAsInt() - b.get("answerNumber").getAsInt());
        return answers.isEmpty() ? com.google.gson.JsonNull.INSTANCE : Reply.array(answers);
    }

    private JsonObject resultItem(JsonObject evaluation, JsonObject question) {
        JsonObject item = new JsonObject();
        item.add("evaluationId", evaluation.get("id"));
        item.add("questionId", question.get("qstId"));
        item.add("questionScore", question.get("score"));
        item.add("answerList", simAnswers(evaluation, question));
        return item;
    }

    /** klQstCount: the lesson's question counts by sub type, in sub type order. */
    private JsonArray questionCounts(String klId) {
        Map<Integer, JsonObject> counts = new TreeMap<>();
        String[] names = {"", "单词", "对话", "语篇", "听后回答"};
        for (JsonObject question : seed.where("oralquestion", "klId", klId)) {
            int type = question.get("qstTypeSubId").getAsInt();
            JsonObject count = counts.computeIfAbsent(type, t -> {
                JsonObject c = new JsonObject();
                c.addProperty("subTypeId", t);
                c.addProperty("subTypeName", t < names.length ? names[t] : "");
                c.addProperty("count", 0);
                return c;
            });
            count.addProperty("count", count.get("count").getAsInt() + 1);
        }
        JsonArray array = new JsonArray();
        counts.values().forEach(array::add);
        return array;
    }

    private static JsonObject newest(List<JsonObject> rows) {
        JsonObject newest = null;
        for (JsonObject row : rows) {
            if (newest == null || row.get("id").getAsLong() > newest.get("id").getAsLong()) {
                newest = row;
            }
        }
        return newest;
    }

    /** An uploaded recording, or null. */
    private static byte[] recording(String path) throws IOException {
        Path file = SchoolServer.UPLOADS.resolve(path).normalize();
        return file.startsWith(SchoolServer.UPLOADS) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    /** The bytes of the multipart request's file part (the one with a filename), or null. */
    private static byte[] multipartFile(Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.US_ASCII);
        byte[] body = call.body;
        for (int start = indexOf(body, boundary, 0); start >= 0; ) {
            int next = indexOf(body, boundary, start + boundary.length);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("filename=")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The stand-in's scoring of a WAV recording against the text it should say: per 20 ms frame,
     * speech when the frame's RMS is above 2% of full scale. integrity = speech time / (0.4 s a
     * word, at least 0.5 s), fluency = speech frames / frames from the first to the last speech
     * frame, overall their mean; each word (and each of its letters, as its phonemes) gets the
     * share of speech in its part of that span. Silence scores 0.
     */
    static JsonObject analyse(byte[] wav, String refText) {
        int rate = 16000;
        int bits = 16;
        int data = 44;
        if (wav.length >= 44 && new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) {
            rate = le(wav, 24, 4);
            bits = le(wav, 34, 2);
            for (int i = 12; i + 8 <= wav.length; i += 8 + le(wav, i + 4, 4)) {
                if (new String(wav, i, 4, StandardCharsets.US_ASCII).equals("data")) {
                    data = i + 8;
                    break;
                }
            }
        }
        int sampleBytes = Math.max(1, bits / 8);
        int frameSamples = Math.max(1, rate / 50);
        List<Boolean> speech = new ArrayList<>();
        for (int at = data; at + frameSamples * sampleBytes <= wav.length; at += frameSamples * sampleBytes) {
            double sum = 0;
            for (int s = 0; s < frameSamples; s++) {
                int p = at + s * sampleBytes;
                double sample = sampleBytes == 1 ? ((wav[p] & 0xff) - 128) / 128.0 : (short) le(wav, p, 2) / 32768.0;
                sum += sample * sample;
            }
            speech.add(Math.sqrt(sum / frameSamples) > 0.02);
        }
        int first = speech.indexOf(true);
        int last = speech.lastIndexOf(true);
        String text = refText == null ? "" : refText.replaceAll("<[^>]*>", " ").replaceAll("[^A-Za-z' ]", " ").trim();
        String[] words = text.isEmpty() ? new String[0] : text.split("\\s+");
        double expected = Math.max(0.5, words.length * 0.4);
        double spoken = first < 0 ? 0 : voiced(speech, first, last + 1) * 0.02;
        double integrity = Math.min(100, spoken / expected * 100);
        double fluency = first < 0 ? 0 : 100.0 * voiced(speech, first, last + 1) / (last - first + 1);
        JsonObject analysis = new JsonObject();
        analysis.addProperty("refText", text);
        analysis.addProperty("integrity", round(integrity));
        analysis.addProperty("fluency", round(fluency));
        analysis.addProperty("pronunciation", round(fluency));
        analysis.addProperty("speed", round(first < 0 ? 0 : words.length * 60 / Math.max(0.02, (last - first + 1) * 0.02)));
        analysis.addProperty("overall", round((integrity + fluency) / 2));
        analysis.addProperty("start", first < 0 ? 0 : first * 0.02);
        analysis.addProperty("end", first < 0 ? 0 : (last + 1) * 0.02);
        JsonArray wordList = new JsonArray();
        int letters = text.replaceAll("[^A-Za-z]", "").length();
        int done = 0;
        for (String word : words) {
            JsonObject w = new JsonObject();
            w.addProperty("word", word);
            w.addProperty("pronunciation", round(share(speech, first, last, done, done + word.length(), letters)));
            JsonArray phonemes = new JsonArray();
            for (char c : word.toCharArray()) {
                if (Character.isLetter(c)) {
                    JsonObject phoneme = new JsonObject();
                    phoneme.addProperty("phoneme", String.valueOf(c));
                    phoneme.addProperty("pronunciation", round(share(speech, first, last, done, done + 1, letters)));
                    phonemes.add(phoneme);
                    done++;
                }
            }
            w.add("phonemes", phonemes);
            wordList.add(w);
        }
        analysis.add("words", wordList);
        return analysis;
    }

    /** The share of speech frames (0 to 100) in letters [from, to) of the span first..last. */
    private static double share(List<Boolean> speech, int first, int last, int from, int to, int letters) {
        if (first < 0 || letters == 0) {
            return 0;
        }
        int span = last - first + 1;
        int a = first + span * from / letters;
        int b = Math.max(a + 1, first + span * to / letters);
        return 100.0 * voiced(speech, a, Math.min(b, last + 1)) / (b - a);
    }

    private static int voiced(List<Boolean> speech, int from, int to) {
        int count = 0;
        for (int i = from; i < to; i++) {
            count += speech.get(i) ? 1 : 0;
        }
        return count;
    }

    private static int le(byte[] b, int at, int size) {
        int value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = (value << 8) | (b[at + i] & 0xff);
        }
        return value;
    }

    static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
