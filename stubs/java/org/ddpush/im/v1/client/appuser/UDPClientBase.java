package org.ddpush.im.v1.client.appuser;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the DDPush client (the app's own push socket; no registry serves DDPush, and its
 * push server is not rebuilt): no socket is opened. start() makes the client reachable, and
 * deliver plays the push server sending a message to every started client, framed as DDPush
 * frames it: version, app id, command, content length (2 bytes), content. The last contact with
 * the server is the start or the last message.
 */
public abstract class UDPClientBase {
    private static final List<UDPClientBase> started = new CopyOnWriteArrayList<>();

    private volatile long lastHeartbeatTime;
    private final int appId;

    public UDPClientBase(byte[] uuid, int appId, String host, int port, int reserved) throws Exception {
        this.appId = appId;
    }

    public void setHeartbeatInterval(int seconds) {
    }

    public void start() {
        lastHeartbeatTime = System.currentTimeMillis();
        started.add(this);
    }

    public void stop() {
        started.remove(this);
    }

    public long getLastHeartbeatTime() {
        return lastHeartbeatTime;
    }

    public abstract void onPushMessage(Message message);

    public abstract boolean hasNetworkConnection();

    public abstract void trySystemSleep();

    /** What the push server does: sends the command with its content to every started client. */
    public static void deliver(int command, String content) {
        byte[] body = content.getBytes(StandardCharsets.UTF_8);
        for (UDPClientBase client : started) {
            byte[] data = new byte[5 + body.length];
            data[0] = 1;
            data[1] = (byte) client.appId;
            data[2] = (byte) command;
            data[3] = (byte) (body.length >> 8);
            data[4] = (byte) body.length;
            System.arraycopy(body, 0, data, 5, body.length);
            client.lastHeartbeatTime = System.currentTimeMillis();
            client.onPushMessage(new Message(data));
            client.trySystemSleep();
        }
    }
}
