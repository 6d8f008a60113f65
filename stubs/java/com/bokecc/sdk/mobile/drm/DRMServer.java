package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Stands in for the CC video SDK's local DRM server (a vendor video service, not served): start
 * takes a free local port, which is all the app asks of it; no video is decrypted.
 */
public class DRMServer {
    private int port;

    public void start() {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        } catch (IOException e) {
            port = 0;
        }
    }

    public int getPort() {
        return port;
    }
}
