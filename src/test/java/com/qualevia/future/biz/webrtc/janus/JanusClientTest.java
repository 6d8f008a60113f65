package com.qualevia.future.biz.webrtc.janus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import janus.JanusServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The client joins a room of the Janus stand-in, publishes, and subscribes to the seeded teacher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JanusClientTest {

    @Test
    public void joinsPublishesAndSubscribes() throws Exception {
        System.setProperty("javax.net.ssl.trustStore", JanusServer.DIR + "janus.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "janus-stand-in");
        JanusServer server = JanusServer.launch(0);
        JanusClient client = new JanusClient();
        JSONObject[] joined = new JSONObject[1];
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch stream = new CountDownLatch(1);
        client.initMedia(RuntimeEnvironment.getApplication(), null, false);
        client.setRemoteStreamListener((id, connection, mediaStream) -> stream.countDown());
        client.pluginListener = (handle, plugin, jsep, leaving) -> {
            if ("joined".equals(plugin.optString("videoroom"))) {
                joined[0] = plugin;
                client.createOffer(handle.handleId);
                long feed = plugin.getJSONArray("publishers").getJSONObject(0).getLong("id");
                attach(client, new JSONObject().put("request", "join").put("room", 1).put("ptype", "subscriber").put("feed", feed));
            } else if ("attached".equals(plugin.optString("videoroom"))) {
                client.startSubscriber(handle.handleId, jsep, 1L);
            } else if ("ok".equals(plugin.optString("started"))) {
                started.countDown();
            }
        };
        JSONObject join = new JSONObject().put("request", "join").put("room", 1).put("ptype", "publisher").put("display", "小明");
        client.openListener = () -> client.createSession(new Callback() {
            @Override
            public void onSuccess(JSONObject success) {
                attach(client, join);
            }
        });
        client.connectWebSocket("wss://localhost:" + server.getPort());
        assertTrue(started.await(30, TimeUnit.SECONDS));
        assertTrue(stream.await(1, TimeUnit.SECONDS));
        assertEquals("王老师", joined[0].getJSONArray("publishers").getJSONObject(0).getString("display"));
        client.release();
        server.stop();
    }

    private static void attach(JanusClient client, JSONObject join) {
        client.attachPlugin("janus.plugin.videoroom", "test", new Callback() {
            @Override
            public void onSuccess(JSONObject success) {
                client.joinRoom(success, join, null, -1L, null);
            }
        });
    }

    abstract static class Callback implements JanusTransaction.TransactionCallback {
        @Override
        public void onError(JSONObject error) {
        }
    }
}
