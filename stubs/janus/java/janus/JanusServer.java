package janus;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Janus WebRTC gateway that the classroom's video call talks to (the real server is
 * not here): the websocket transport ("janus-protocol", over TLS with the certificate in
 * stubs/janus/janus.p12) and the videoroom plugin, as far as the app uses them: create, attach,
 * message (join as publisher or subscriber, configure with an offer, start with an answer), trickle,
 * detach, destroy. Rooms are made on first join; stubs/janus/rooms.txt seeds publishers that are
 * always in their room ("room feed display" a line). Media goes nowhere: an answer or a subscriber's
 * offer is the publisher's SDP with its direction turned.
 * Run: java -cp <test class path> janus.JanusServer [port] (the user's webscoket_ip then names
 * wss://localhost:port; the client trusts the certificate through -Djavax.net.ssl.trustStore).
 */
public class JanusServer extends WebSocketServer {
    public static final String DIR = "stubs/janus/";
    static final String PLUGIN = "janus.plugin.videoroom";

    static class Handle {
        long id;
        long session;
        Long room;
        boolean publisher;
        long feed;
        String display;
        String sdp;
    }

    private final Map<Long, WebSocket> sessions = new HashMap<>();
    private final Map<Long, Handle> handles = new HashMap<>();
    private final List<Handle> seeded = new ArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private long nextId = 1000;

    public JanusServer(int port) throws Exception {
        super(new InetSocketAddress("localhost", port), Collections.singletonList(
                new Draft_6455(Collections.emptyList(), Collections.singletonList(new Protocol("janus-protocol")))));
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(DIR + "janus.p12")) {
            keyStore.load(in, "janus-stand-in".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "janus-stand-in".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls));
        for (String line : Files.readAllLines(Paths.get(DIR + "rooms.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+", 3);
            if (f.length == 3 && !line.startsWith("#")) {
                Handle h = new Handle();
                h.room = Long.parseLong(f[0]);
                h.publisher = true;
                h.feed = Long.parseLong(f[1]);
                h.display = f[2];
                h.sdp = "v=0\r\no=- 1 2 IN IP4 0.0.0.0\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=sendonly\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=sendonly\r\n";
                seeded.add(h);
            }
        }
    }

    /** Starts on a free port (0) or the given one, and waits until it listens. */
    public static JanusServer launch(int port) throws Exception {
        JanusServer server = new JanusServer(port);
        server.start();
        server.started.await(10, TimeUnit.SECONDS);
        return server;
    }

    public static void main(String[] args) throws Exception {
        JanusServer server = launch(args.length > 0 ? Integer.parseInt(args[0]) : 8989);
        System.out.println("Janus stand-in on wss://localhost:" + server.getPort());
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (handles) {
            for (Map.Entry<Long, WebSocket> s : new ArrayList<>(sessions.entrySet())) {
                if (s.getValue() == conn) {
                    destroy(s.getKey());
                }
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        synchronized (handles) {
            handle(conn, text);
        }
    }

    private void handle(WebSocket conn, String text) {
        try {
            JSONObject m = new JSONObject(text);
            String janus = m.getString("janus");
            Object tx = m.opt("transaction");
            if (janus.equals("create")) {
                long id = nextId++;
                sessions.put(id, conn);
                reply(conn, "success", tx, id, new JSONObject().put("data", new JSONObject().put("id", id)));
                return;
            }
            long session = m.optLong("session_id", -1);
            if (!sessions.containsKey(session)) {
                error(conn, tx, 458, "No such session " + session);
            } else if (janus.equals("attach")) {
                if (!PLUGIN.equals(m.optString("plugin"))) {
                    error(conn, tx, 460, "No such plugin");
                    return;
                }
                Handle h = new Handle();
                h.id = nextId++;
                h.session = session;
                handles.put(h.id, h);
                reply(conn, "success", tx, session, new JSONObject().put("data", new JSONObject().put("id", h.id)));
            } else if (janus.equals("keepalive")) {
                reply(conn, "ack", tx, session, new JSONObject());
            } else if (janus.equals("destroy")) {
                destroy(session);
                reply(conn, "success", tx, session, new JSONObject());
            } else {
                Handle h = handles.get(m.optLong("handle_id", -1));
                if (h == null || h.session != session) {
                    error(conn, tx, 459, "No such handle");
                } else if (janus.equals("trickle")) {
                    reply(conn, "ack", tx, session, new JSONObject());
                } else if (janus.equals("detach")) {
                    leave(h);
                    handles.remove(h.id);
                    reply(conn, "success", tx, session, new JSONObject());
                } else if (janus.equals("message")) {
                    reply(conn, "ack", tx, session, new JSONObject());
                    videoroom(h, m.getJSONObject("body"), m.optJSONObject("jsep"), tx);
                } else {
                    error(conn, tx, 453, "Unknown request '" + janus + "'");
                }
            }
        } catch (JSONException e) {
            error(conn, null, 454, "Invalid JSON: " + e.getMessage());
        }
    }

    private void videoroom(Handle h, JSONObject body, JSONObject jsep, Object tx) throws JSONException {
        String request = body.optString("request");
        JSONObject data = new JSONObject().put("room", body.has("room") ? body.get("room") : h.room);
        if (request.equals("join") && "publisher".equals(body.optString("ptype"))) {
            h.room = body.getLong("room");
            h.publisher = true;
            h.feed = nextId++;
            h.display = body.optString("display");
            event(h, tx, data.put("videoroom", "joined").put("id", h.feed).put("private_id", nextId++).put("publishers", publishers(h)), null);
        } else if (request.equals("join")) {
            Handle feed = null;
            for (Handle p : room(body.optLong("room"))) {
                feed = p.feed == body.optLong("feed") ? p : feed;
            }
            if (feed == null) {
                event(h, tx, data.put("videoroom", "event").put("error_code", 428).put("error", "No such feed"), null);
                return;
            }
            h.room = feed.room;
            event(h, tx, data.put("videoroom", "attached").put("id", feed.feed).put("display", feed.display), jsep("offer", feed.sdp, "sendonly"));
        } else if (request.equals("configure") && h.publisher && h.room != null) {
            boolean first = h.sdp == null;
            if (jsep != null && "offer".equalsIgnoreCase(jsep.optString("type"))) {
                h.sdp = jsep.getString("sdp");
            }
            event(h, tx, data.put("videoroom", "event").put("configured", "ok"), jsep == null ? null : jsep("answer", h.sdp, "recvonly"));
            if (first && h.sdp != null) {
                JSONArray me = new JSONArray().put(new JSONObject().put("id", h.feed).put("display", h.display));
                for (Handle other : room(h.room)) {
                    if (other != h && handles.containsKey(other.id)) {
                        event(other, null, new JSONObject().put("videoroom", "event").put("room", h.room).put("publishers", me), null);
                    }
                }
            }
        } else if (request.equals("start") && h.room != null && !h.publisher) {
            event(h, tx, data.put("videoroom", "event").put("started", "ok"), null);
        } else if (request.equals("leave") || request.equals("unpublish")) {
            leave(h);
            event(h, tx, data.put("videoroom", "event").put(request.equals("leave") ? "leaving" : "unpublished", "ok"), null);
        } else {
            event(h, tx, data.put("videoroom", "event").put("error_code", 499).put("error", "Bad request '" + request + "'"), null);
        }
    }

    /** Publishers with media in the room, seeded ones first. */
    private List<Handle> room(long room) {
        List<Handle> list = new ArrayList<>();
        for (Handle p : seeded) {
            if (p.room == room) {
                list.add(p);
            }
        }
        for (Handle p : handles.values()) {
            if (p.publisher && p.sdp != null && p.room != null && p.room == room) {
                list.add(p);
            }
        }
        return list;
    }

    private JSONArray publishers(Handle self) throws JSONException {
        JSONArray list = new JSONArray();
        for (Handle p : room(self.room)) {
            if (p != self) {
                list.put(new JSONObject().put("id", p.feed).put("display", p.display));
            }
        }
        return list;
    }

    private void leave(Handle h) throws JSONException {
        if (h.publisher && h.sdp != null) {
            for (Handle other : room(h.room)) {
                if (other != h && handles.containsKey(other.id)) {
                    event(other, null, new JSONObject().put("videoroom", "event").put("room", h.room).put("leaving", h.feed), null);
                }
            }
        }
        h.sdp = null;
        h.room = null;
    }

    private void destroy(long session) {
        for (Handle h : new ArrayList<>(handles.values())) {
            if (h.session == session) {
                try {
                    leave(h);
                } catch (JSONException ignored) {
                }
                handles.remove(h.id);
            }
        }
        sessions.remove(session);
    }

    private static JSONObject jsep(String type, String sdp, String direction) throws JSONException {
        return new JSONObject().put("type", type).put("sdp", sdp.replaceAll("a=(sendrecv|sendonly|recvonly)", "a=" + direction));
    }

    private void event(Handle h, Object tx, JSONObject data, JSONObject jsep) throws JSONException {
        JSONObject m = new JSONObject().put("sender", h.id)
                .put("plugindata", new JSONObject().put("plugin", PLUGIN).put("data", data));
        if (tx != null) {
            m.put("transaction", tx);
        }
        if (jsep != null) {
            m.put("jsep", jsep);
        }
        WebSocket conn = sessions.get(h.session);
        if (conn != null) {
            reply(conn, "event", null, h.session, m);
        }
    }

    private static void reply(WebSocket conn, String janus, Object tx, long session, JSONObject m) {
        try {
            m.put("janus", janus).put("session_id", session);
            if (tx != null) {
                m.put("transaction", tx);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        conn.send(m.toString());
    }

    private static void error(WebSocket conn, Object tx, int code, String reason) {
        try {
            JSONObject m = new JSONObject().put("janus", "error").put("error", new JSONObject().put("code", code).put("reason", reason));
            if (tx != null) {
                m.put("transaction", tx);
            }
            conn.send(m.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
