package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Preview (预习): a class's preview tasks and what each holds (course/api/getPreviewList,
 * getPreviewDetail), the progress a student reports (previewTaskComplete; the teacher's console
 * reads it at teacher/api/previewReports), the preview videos and audios of a knowledge point
 * (getVideoTask, getAudioTask) with the filters' grades and knowledge tree (other/api/getGradeList,
 * getKnowledge, from the review's textbooks and knowledge points), the watch time
 * (student/api/recordStudentVideo) and self-practice (selfPractice/api/*). Seed rows: "previewtask"
 * (classId, subjectId, knowledgeId, startTimeStr ...), "previewitem" (taskId, type (a
 * reviewcategory) and the NewPptModel fields), "previewvideo" and "previewaudio" (classId,
 * knowledgeId and the video's or audio's fields), "selfpractice" (knowledge_id, question_count,
 * limit_time) and "selfpracticequestion" (knowledge_id, content). A courseware page res/UUID/...
 * is also sent as the zip that keeps it offline (archive/UUID/UUID.zip, and the converter's
 * converter/exportfull2.php?id=UUID).
 */
final class PreviewApi implements SchoolServer.Area {
    private static Seed data;

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        data = seed;
        routes.put("course/api/getPreviewList", call -> {
            JsonObject student = seed.find("student", "ID", call.param("studentId"));
            List<JsonObject> tasks = new ArrayList<>();
            String subject = call.param("subjectId");
            for (JsonObject task : seed.where("previewtask", "classId", student == null ? null : Seed.text(student, "classId"))) {
                if (subject == null || subject.isEmpty() || Seed.text(task, "subjectId").equals(subject)) {
                    tasks.add(withItems(seed, task));
                }
            }
            tasks.sort(Comparator.comparing((JsonObject t) -> Seed.text(t, "createTime")).reversed());
            return Reply.ok(Reply.array(Seed.page(tasks, call.intParam("pageNum", 1), call.intParam("pageSize", 20))));
        });
        routes.put("course/api/getPreviewDetail", call -> {
            JsonObject task = seed.find("previewtask", "id", call.param("taskId"));
            if (task == null) {
                return Reply.fail("预习任务不存在");
            }
            JsonArray datas = new JsonArray();
            for (JsonObject item : seed.where("previewitem", "taskId", call.param("taskId"))) {
                if (Seed.text(item, "type").equals(call.param("type"))) {
                    // a video's (types 5 and 7) url is its CC video id, which the player takes as it is
                    JsonObject data = "5".equals(Seed.text(item, "type")) || "7".equals(Seed.text(item, "type")) ? item.deepCopy() : ReviewApi.withUrl(item, "url", call);
                    String taskStudentId = Seed.text(item, "id") + "-" + call.param("studentId");
                    data.addProperty("taskStudentId", taskStudentId);
                    data.addProperty("status", done(seed, taskStudentId) ? 1 : 0);
                    datas.add(data);
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("navigate", withItems(seed, task));
            detail.add("datas", datas);
            return Reply.ok(detail);
        });
        routes.put("course/api/previewTaskComplete", call -> {
            JsonObject report = new JsonObject();
            report.addProperty("taskStudentId", call.param("taskStudentId"));
            report.addProperty("playTime", call.intParam("playTime", 0));
            report.addProperty("totalTime", call.intParam("totalTime", 0));
            seed.insert("previewreport", report);
            return Reply.ok(new JsonObject());
        });
        routes.put("teacher/api/previewReports", call -> Reply.ok(Reply.array(seed.where("previewreport", "taskStudentId", call.param("taskStudentId")))));
        routes.put("course/api/getVideoTask", call -> media(seed, call, "previewvideo", "preLessionVideoList"));
        routes.put("course/api/getAudioTask", call -> media(seed, call, "previewaudio", "preLessionAudioList"));
        routes.put("other/api/getGradeList", call -> {
            Map<String, JsonObject> grades = new TreeMap<>();
            for (JsonObject book : textbooks(seed, call.param("subjectId"), null, call.param("textbookVersion"))) {
                JsonObject grade = new JsonObject();
                grade.add("ID", book.get("GRADE_IDS"));
                grade.add("NAME", book.get("gradeName"));
                grades.put(Seed.text(book, "GRADE_IDS"), grade);
            }
            return Reply.ok(Reply.array(new ArrayList<>(grades.values())));
        });
        routes.put("other/api/getKnowledge", call -> {
            List<JsonObject> books = textbooks(seed, call.param("subjectId"), call.param("gradeId"), call.param("textbookVersion"));
            if (books.isEmpty()) {
                return Reply.fail("没有该年级的教材");
            }
            // the units of the grade's textbooks under one root, down to their knowledge points
            JsonObject root = new JsonObject();
            root.addProperty("kl_id", Seed.text(books.get(0), "knowledgeId"));
            root.addProperty("kl_name", Seed.text(books.get(0), "gradeName") + Seed.text(books.get(0), "subjectName"));
            JsonArray units = new JsonArray();
            for (JsonObject book : books) {
                for (JsonObject unit : seed.where("knowledge", "parentId", Seed.text(book, "knowledgeId"))) {
                    units.add(tree(seed, unit));
                }
            }
            root.add("chlidList", units);
            return Reply.ok(root);
        });
        routes.put("student/api/recordStudentVideo", call -> {
            JsonObject record = new JsonObject();
            for (String field : new String[]{"stu_num", "playTime", "videoId", "classId", "style"}) {
                record.addProperty(field, call.param(field));
            }
            seed.insert("videorecord", record);
            return Reply.ok(new JsonObject());
        });
        routes.put("selfPractice/api/answerQuestionIntroduction", call -> {
            JsonObject practice = seed.find("selfpractice", "knowledge_id", call.param("knowledge_id"));
            if (practice == null) {
                return Reply.fail("该知识点暂无自主练习");
            }
            JsonObject intro = practice.deepCopy();
            JsonObject point = seed.find("knowledge", "kl_id", call.param("knowledge_id"));
            JsonObject book = textbook(seed, point);
            intro.addProperty("knowledge_simple_name", Seed.text(point, "kl_name"));
            intro.addProperty("subject_name", book == null ? "" : Seed.text(book, "subjectName"));
            return Reply.ok(intro);
        });
    }

    /** A task with what it holds of each category: taskItemRespList (categoryName, taskId, type, totalNum). */
    private static JsonObject withItems(Seed seed, JsonObject task) {
        Map<Integer, Integer> counts = new TreeMap<>();
        for (JsonObject item : seed.where("previewitem", "taskId", Seed.text(task, "id"))) {
            counts.merge(item.get("type").getAsInt(), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        counts.forEach((type, count) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("categoryName", Seed.text(seed.find("reviewcategory", "id", String.valueOf(type)), "name"));
            entry.add("taskId", task.get("id"));
            entry.addProperty("type", String.valueOf(type));
            entry.addProperty("totalNum", count);
            list.add(entry);
        });
        JsonObject copy = task.deepCopy();
        copy.add("taskItemRespList", list);
        return copy;
    }

    /** Whether the student has played the item to its end (a document's 0 of 0 counts). */
    private static boolean done(Seed seed, String taskStudentId) {
        for (JsonObject report : seed.where("previewreport", "taskStudentId", taskStudentId)) {
            if (report.get("playTime").getAsInt() >= report.get("totalTime").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The videos or audios of a knowledge point for the class, with the point's subject, grade and
     * textbook version: the point asked for, else the class's newest point (of the subject, if one is
     * asked for).
     */
    private static JsonObject media(Seed seed, Call call, String table, String listName) {
        List<JsonObject> rows = seed.where(table, "classId", call.param("classId"));
        String knowledgeId = call.param("knowledgeId");
        if (knowledgeId == null || knowledgeId.isEmpty()) {
            for (JsonObject row : rows) {
                JsonObject book = textbook(seed, seed.find("knowledge", "kl_id", Seed.text(row, "knowledgeId")));
                String subject = call.param("subjectId");
                if (subject == null || subject.isEmpty() || subject.equals("0") || (book != null && Seed.text(book, "SUBJECT_ID").equals(subject))) {
                    knowledgeId = Seed.text(row, "knowledgeId");
                }
            }
        }
        JsonObject point = seed.find("knowledge", "kl_id", knowledgeId);
        JsonObject book = textbook(seed, point);
        if (book == null) {
            return Reply.ok(new JsonArray());
        }
        JsonObject student = seed.find("student", "ID", call.param("studentId"));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            if (Seed.text(row, "knowledgeId").equals(knowledgeId)) {
                JsonObject item = ReviewApi.withUrl(row, "filePath", call);
                if (item.has("videoId")) {
                    item.addProperty("taskStudentId", "video" + Seed.text(row, "videoId") + "-" + call.param("studentId"));
                    boolean watched = false;
                    for (JsonObject record : seed.where("videorecord", "videoId", Seed.text(row, "videoId"))) {
                        watched |= student != null && Seed.text(record, "stu_num").equals(Seed.text(student, "STU_NUM"));
                    }
                    item.addProperty("status", watched ? 1 : 0);
                }
                list.add(item);
            }
        }
        JsonObject model = new JsonObject();
        model.addProperty("knowledgeId", knowledgeId);
        model.addProperty("knowledgeName", Seed.text(point, "kl_name"));
        model.add("subjectId", book.get("SUBJECT_ID"));
        model.add("subjectName", book.get("subjectName"));
        model.add("gradeId", book.get("GRADE_IDS"));
        model.add("gradedName", book.get("gradeName"));
        model.add("versionId", book.get("VERSION_ID"));
        model.add(listName, list);
        JsonArray answer = new JsonArray();
        answer.add(model);
        return Reply.ok(answer);
    }

    /** The textbooks of a subject and version (and grade, unless null). */
    private static List<JsonObject> textbooks(Seed seed, String subjectId, String gradeId, String versionId) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject book : seed.where("textbook", "SUBJECT_ID", subjectId)) {
            if (Seed.text(book, "VERSION_ID").equals(versionId) && (gradeId == null || Seed.text(book, "GRADE_IDS").equals(gradeId))) {
                books.add(book);
            }
        }
        return books;
    }

    /** The textbook a knowledge point belongs to (its root's), or null. */
    private static JsonObject textbook(Seed seed, JsonObject point) {
        while (point != null && !Seed.text(point, "parentId").isEmpty()) {
            point = seed.find("knowledge", "kl_id", Seed.text(point, "parentId"));
        }
        return point == null ? null : seed.find("textbook", "knowledgeId", Seed.text(point, "kl_id"));
    }

    private static JsonObject tree(Seed seed, JsonObject node) {
        JsonObject out = new JsonObject();
        out.add("kl_id", node.get("kl_id"));
        out.add("kl_name", node.get("kl_name"));
        JsonArray children = new JsonArray();
        for (JsonObject child : seed.where("knowledge", "parentId", Seed.text(node, "kl_id"))) {
            children.add(tree(seed, child));
        }
        out.add("chlidList", children);
        return out;
    }

    /** The contexts that send files or pages rather than JSON (SchoolServer.start). */
    static void serve(HttpServer server) {
        server.createContext("/archive/", exchange -> {
            // archive/UUID/UUID.zip
            String[] parts = exchange.getRequestURI().getPath().split("/");
            FileApi.sendFile(exchange, parts.length == 4 ? zip(parts[2]) : null, "application/zip");
        });
        server.createContext("/converter/exportfull2.php", exchange -> FileApi.sendFile(exchange, zip(new Call(exchange).param("id")), "application/zip"));
        server.createContext("/selfPractice/api/getSelfPracticeQuestions", exchange -> {
            String knowledgeId = new Call(exchange).param("knowledge_id");
            StringBuilder page = new StringBuilder("<html><body><h3>自主练习</h3><ol>");
            for (JsonObject question : data.where("selfpracticequestion", "knowledge_id", knowledgeId)) {
                page.append("<li>").append(Seed.text(question, "content")).append("</li>");
            }
            FileApi.sendFile(exchange, page.append("</ol></body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        });
    }

    /** The courseware folder res/UUID as a zip whose first entry is the folder itself, or null. */
    private static byte[] zip(String uuid) throws IOException {
        Path res = Paths.get(System.getProperty("future.res", "stubs/server/res"));
        Path dir = uuid == null ? res : res.resolve(uuid).normalize();
        if (!dir.startsWith(res) || dir.equals(res) || !Files.isDirectory(dir)) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(dir)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String name = res.relativize(file).toString().replace('\\', '/');
                ZipEntry entry = new ZipEntry(Files.isDirectory(file) ? name + "/" : name);
                entry.setTime(Files.getLastModifiedTime(file).toMillis());  // the same bytes for each request of a download
                zip.putNextEntry(entry);
                if (!Files.isDirectory(file)) {
                    zip.write(Files.readAllBytes(file));
                }
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
