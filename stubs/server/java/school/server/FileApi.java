package school.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Files: the app's installer (GET other/api/upgradeVersion?filePath=NAME sends
 * stubs/server/res/apk/NAME), the log upload (POST upload/exec?proVal=KIND, multipart, stores the
 * part "file" as KIND/FILENAME and answers its URL upload/KIND/FILENAME, where it is read back),
 * and the screen recordings' report (liveScreencap/addLiveScreencap keeps a row a recording, which
 * the teacher's console reads back with liveScreencap/list?stuNum=).
 */
final class FileApi implements SchoolServer.Area {
    /** Where uploaded files are kept (a temporary folder, so runs leave the repository as it was). */
    private static final Path UPLOADS = Paths.get(System.getProperty("java.io.tmpdir"), "school-server-uploads");

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("admin/liveScreencap/addLiveScreencap", call -> {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"stuNum", "url", "type", "fileName", "msg"}) {
                row.addProperty(field, call.param(field));
            }
            seed.insert("livescreencap", row);
            return Reply.ok(new JsonObject());
        });
        // the teacher's console: a student's reported recordings
        routes.put("admin/liveScreencap/list", call -> Reply.ok(Reply.array(seed.where("livescreencap", "stuNum", call.param("stuNum")))));
    }

    /** The contexts that send or take files rather than JSON (SchoolServer.start). */
    static void serve(HttpServer server) {
        server.createContext("/other/api/upgradeVersion", exchange -> {
            String name = new Call(exchange).param("filePath");
            Path dir = Paths.get(System.getProperty("future.res", "stubs/server/res"), "apk");
            Path file = name == null ? dir : dir.resolve(name).normalize();
            sendFile(exchange, file.startsWith(dir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null, "application/vnd.android.package-archive");
        });
        server.createContext("/upload/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/upload/".length());
            if (!path.equals("exec")) {
                Path file = UPLOADS.resolve(path).normalize();
                send(exchange, file.startsWith(UPLOADS) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null, "application/octet-stream");
                return;
            }
            Call call = new Call(exchange);
            String[] part = filePart(call.body, exchange.getRequestHeaders().getFirst("Content-Type"));
            String kind = call.param("proVal") == null ? "file" : call.param("proVal");
            Path file = part == null ? null : UPLOADS.resolve(kind).resolve(part[0]).normalize();
            JsonObject answer;
            if (file == null || !file.startsWith(UPLOADS) || part[0].isEmpty()) {
                answer = Reply.fail("上传失败");
            } else {
                Files.createDirectories(file.getParent());
                Files.write(file, part[1].getBytes(StandardCharsets.ISO_8859_1));
                answer = Reply.ok(new JsonPrimitive("http://" + exchange.getRequestHeaders().getFirst("Host") + "/upload/" + kind + "/" + part[0]));
            }
            send(exchange, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        });
    }

    /** The file's bytes (404 when null), or the part a Range header asks for (downloaders ask bytes=0-0 first, for the length). */
    static void sendFile(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (bytes != null && range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring(6).split("-", -1);
            int from = Math.min(Integer.parseInt(ends[0]), bytes.length);
            int to = ends[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(ends[1]), bytes.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            exchange.sendResponseHeaders(206, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes, from, to - from + 1);
            }
            return;
        }
        send(exchange, bytes, type);
    }

    /** The multipart part named "file": its filename and its bytes (as ISO-8859-1 text), or null. */
    private static String[] filePart(byte[] body, String type) {
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
            int end = part.indexOf("\r\n\r\n");
            String head = end < 0 ? "" : part.substring(0, end);
            int name = head.indexOf("filename=\"");
            if (head.contains("name=\"file\"") && name >= 0) {
                String filename = head.substring(name + 10, head.indexOf('"', name + 10));
                return new String[]{filename, part.substring(end + 4, part.length() - 2)};
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }
}
