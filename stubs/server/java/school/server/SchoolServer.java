package school.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the school's backend (not the real server): one HTTP server on this machine that
 * answers the app's three Retrofit services from the rows of stubs/server/seed.txt, in the
 * envelopes the app parses. AppConfig points the app at it when the system property
 * future.server is set (http://127.0.0.1:PORT/): ApiService under "/", LiveService under
 * "/admin/", OralApiService under "/jsapi/", resources under "/res/". The tests start it in their
 * JVM (src/test/java/com/qualevia/future/TestServer); README says how to start it alone.
 */
public final class SchoolServer {

    /** An endpoint: answers one call, usually with Reply.ok/fail (main and live) or Reply.data/error (oral). */
    public interface Endpoint {
        JsonElement answer(Call call) throws Exception;
    }

    /** A group of endpoints (StudentApi, OtherApi, ...), listed in Areas. */
    public interface Area {
        void register(Map<String, Endpoint> routes, Seed seed);
    }

    private static final Map<String, Endpoint> ROUTES = new HashMap<>();

    /** Starts the server on the port (0: a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        Seed seed = Seed.load(Paths.get(System.getProperty("future.seed", "stubs/server/seed.txt")));
        for (Area area : Areas.ALL) {
            area.register(ROUTES, seed);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SchoolServer::handle);
        FileApi.serve(server);
        PreviewApi.serve(server);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("res/") && exchange.getRequestMethod().equals("PUT")) {
            upload(exchange, path.substring(4));
            return;
        }
        if (path.startsWith("res/")) {
            // resources (resourceBaseUrl): the files under stubs/server/res, then the uploaded ones
            Path file = Paths.get(System.getProperty("future.res", "stubs/server/res"), path.substring(4));
            if (!Files.isRegularFile(file)) {
                file = UPLOADS.resolve(path.substring(4));
            }
            byte[] bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            return;
        }
        Endpoint endpoint = ROUTES.get(path);
        int status = 200;
        JsonElement answer;
        if (endpoint == null) {
            System.err.println("school server: no endpoint " + path);
            status = 404;
            answer = Reply.fail("no endpoint " + path);
        } else {
            try {
                answer = endpoint.answer(new Call(exchange));
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                answer = Reply.fail(String.valueOf(e));
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Where uploaded files are kept (a temporary folder, so runs leave the repository as it was). */
    static final Path UPLOADS = Paths.get(System.getProperty("java.io.tmpdir"), "school-server-uploads");

    /**
     * The file storage's upload (OssUploadManager): a PUT of the file's bytes to res/DIR/NAME stores
     * it, and the reply's items is the URL it is read back from.
     */
    private static void upload(HttpExchange exchange, String name) throws IOException {
        Path file = UPLOADS.resolve(name).normalize();
        JsonElement answer;
        int status = 200;
        byte[] content = new Call(exchange).body;
        if (!file.startsWith(UPLOADS) || name.indexOf('/') < 0 || content.length == 0) {
            status = 400;
            answer = Reply.fail("上传失败");
        } else {
            Files.createDirectories(file.getParent());
            Files.write(file, content);
            answer = Reply.ok(new JsonPrimitive("http://" + exchange.getRequestHeaders().getFirst("Host") + "/res/" + name));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.getResponseHeaders().set("Connection", "close");  // each upload on a connection of its own
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** mvn -q test-compile exec:java [-Dexec.args=PORT] (pom.xml) */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("school server: run the app with -Dfuture.server=http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }
}
