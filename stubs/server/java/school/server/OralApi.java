package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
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
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private Seed seed;

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        this.seed = seed;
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
            String path = "oral/record/" + ids.incrementAndGet() + ".wav";
            synchronized (uploads) {
                uploads.put(path, file);
            }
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

    byte[] recording(String path) {
        synchronized (uploads) {
            return uploads.get(path);
        }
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
