package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * After-class review (course/api/review*, myClassroom/api/getRoomRecord*) and the server time the
 * list fragments check a preview's start time against. Seed rows: "review" (the
 * latest reviews of a class), "textbook" (root knowledgeId), "knowledge" (kl_id, kl_name,
 * parentId: textbook, section, chapter, point), "taught" (classId, kl_id: the class has had that
 * point's lesson), "reviewcategory" (id, name), "reviewres" (a resource of a point: classLink,
 * category and the NewPptModel fields), "roomrecord" (a class recording). A relative url is served
 * from /res/.
 */
final class ReviewApi implements SchoolServer.Area {

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("course/api/review", call -> {
            List<JsonObject> reviews = seed.where("review", "classId", call.param("classId"));
            reviews.sort(Comparator.comparingInt((JsonObject r) -> r.get("id").getAsInt()).reversed());
            return Reply.ok(Reply.array(reviews));
        });
        routes.put("course/api/getReviewTextBookList", call -> {
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject book : seed.where("textbook", "SUBJECT_ID", call.param("subjectId"))) {
                if (Seed.text(book, "classId").equals(call.param("classId"))) {
                    books.add(book);
                }
            }
            return Reply.ok(Reply.array(books));
        });
        routes.put("course/api/getReviewKnowledgeList", call -> {
            JsonObject root = seed.find("knowledge", "kl_id", call.param("textbookKnowledgeId"));
            return root == null ? Reply.fail("教材不存在") : Reply.ok(tree(seed, root, call.param("classId")));
        });
        routes.put("course/api/getReviewNavigate", call -> {
            Map<Integer, JsonObject> categories = new TreeMap<>();
            for (JsonObject res : resources(seed, "reviewres", call.param("knowledgeId"), call.param("status"))) {
                categories.put(res.get("category").getAsInt(), seed.find("reviewcategory", "id", Seed.text(res, "category")));
            }
            if (!recordings(seed, call, call.param("status")).isEmpty()) {
                categories.put(8, seed.find("reviewcategory", "id", "8"));
            }
            return Reply.ok(Reply.array(new ArrayList<>(categories.values())));
        });
        routes.put("course/api/getReviewDetail", call -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject res : resources(seed, "reviewres", call.param("knowledgeId"), call.param("classLink"))) {
                if (Seed.text(res, "category").equals(call.param("category"))) {
                    items.add(withUrl(res, "url", call));
                }
            }
            return Reply.ok(Reply.array(items));
        });
        routes.put("myClassroom/api/getRoomRecordReview", call -> Reply.ok(Reply.array(recordings(seed, call, call.param("classLink")))));
        routes.put("myClassroom/api/getRoomRecord", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : seed.where("roomrecord", "classTeachingRecordId", call.param("current_classRecord_id"))) {
                rows.add(withUrl(row, "playUrl", call));
            }
            return Reply.ok(Reply.array(rows));
        });
        routes.put("course/api/getServerTime", call -> {
            JsonObject time = new JsonObject();
            time.addProperty("time", System.currentTimeMillis());
            return Reply.ok(time);
        });
    }

    /** A knowledge node with its children under reviewKnowledgeList; a point says isStudied for the class. */
    private static JsonObject tree(Seed seed, JsonObject node, String classId) {
        JsonObject out = new JsonObject();
        out.add("kl_id", node.get("kl_id"));
        out.add("kl_name", node.get("kl_name"));
        List<JsonObject> children = seed.where("knowledge", "parentId", Seed.text(node, "kl_id"));
        if (children.isEmpty()) {
            boolean taught = false;
            for (JsonObject row : seed.where("taught", "kl_id", Seed.text(node, "kl_id"))) {
                taught |= Seed.text(row, "classId").equals(classId);
            }
            out.addProperty("isStudied", taught ? 1 : 0);
            return out;
        }
        JsonArray list = new JsonArray();
        for (JsonObject child : children) {
            list.add(tree(seed, child, classId));
        }
        out.add("reviewKnowledgeList", list);
        return out;
    }

    private static List<JsonObject> resources(Seed seed, String table, String knowledgeId, String classLink) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : seed.where(table, "knowledgeId", knowledgeId)) {
            if (Seed.text(row, "classLink").equals(classLink)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The class's recordings of a knowledge point in a class link, oldest first. */
    private static List<JsonObject> recordings(Seed seed, Call call, String classLink) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : resources(seed, "roomrecord", call.param("knowledgeId"), classLink)) {
            if (Seed.text(row, "classId").equals(call.param("classId"))) {
                rows.add(withUrl(row, "playUrl", call));
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Seed.text(r, "startTime")));
        return rows;
    }

    /**
     * A copy whose relative address in field points at the stand-in's resources; an image
     * document's (documentType 2) stays relative, the app puts resourceBaseUrl before it.
     */
    static JsonObject withUrl(JsonObject row, String field, Call call) {
        JsonObject copy = row.deepCopy();
        String url = Seed.text(row, field);
        if (!url.isEmpty() && !url.contains("://") && !"2".equals(Seed.text(row, "documentType"))) {
            copy.addProperty(field, "http://" + call.header("Host") + "/res/" + url);
        }
        return copy;
    }
}
