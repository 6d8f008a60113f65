package com.qualevia.future.biz.webrtc.janus;

import android.util.Log;

import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class JanusWebSocket extends m.b.f.a_2 {


    public JanusSignalListener signalListener;

    /**
     * Shared by every caller; connect() reuses it until disconnect() clears it.
     */
    private static volatile JanusWebSocket instance;

    public JanusWebSocket(URI serverUri, m.b.g.a_2 draft) {
        super(serverUri, draft);
    }


    public static JanusWebSocket connect(URI uri) {


        if (instance == null) {
            // The null check is outside the lock, so two threads can each build an instance.
            synchronized (m.b.f.a_2.class) {
                //                初始化单例对象
                ArrayList<m.b.m.a_2> list = new ArrayList<>();
                // The "janus-protocol" subprotocol is requested during the handshake.
                list.add(new m.b.m.b_2("janus-protocol"));
                m.b.g.b_2 drft = new m.b.g.b_2(Collections.emptyList(), list);
                instance = new JanusWebSocket(uri, drft);

                try {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // Null key and trust managers mean the platform defaults are used.
                    sslContext.init(null, null, new SecureRandom());

                    SSLSocketFactory factory = sslContext.getSocketFactory();
                    instance.a(factory);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return instance;
    }


    public void disconnect() {


        if (instance != null) {
            instance.f();
            instance = null;
        }


    }

    @Override
    public void a(m.b.l.h_2 handshakedata) {
        // signalListener must be set before the handshake finishes, or this throws.
        signalListener.onOpen2(handshakedata);
    }


    @Override
    public void a(String message) {

        signalListener.onMessage(message);

    }

    @Override
    public void a(int code, String reason, boolean remote) {

        signalListener.onClose(code, reason, remote);
        Log.e("mywebrtc", "websocket onClose: " + reason);


    }

    @Override
    public void a(Exception e) {


        signalListener.onError(e);
        Log.e("mywebrtc", "websocket onError: " + e.getCause());
    }


}
