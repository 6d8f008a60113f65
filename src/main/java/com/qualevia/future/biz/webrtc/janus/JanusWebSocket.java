/*
 * A WebSocket client that offers the "janus-protocol" subprotocol and is kept as one static
 * instance. connect builds it on the first call and returns the same object until disconnect
 * clears it. Each socket event is forwarded unchanged to signalListener, which must be set before
 * connect() so the callbacks do not hit a null listener.
 */
package com.qualevia.future.biz.webrtc.janus;

import android.util.Log;

import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;

public class JanusWebSocket extends WebSocketClient {


    public JanusSignalListener signalListener;

    /**
     * Shared by every caller of connect; volatile so a write on one thread is seen by the unlocked
     * null check on another.
     */
    private static volatile JanusWebSocket instance;

    public JanusWebSocket(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }


    /**
     * Builds a socket only while instance is null; a later call with a different uri returns the
     * socket for the first uri.
     */
    public static JanusWebSocket connect(URI uri) {


        if (instance == null) {
            synchronized (WebSocketClient.class) {
                //                初始化单例对象
                ArrayList<IProtocol> list = new ArrayList<>();
                list.add(new Protocol("janus-protocol"));
                // An RFC 6455 draft with no extensions, offering only the janus-protocol
                // subprotocol in the handshake.
                Draft_6455 drft = new Draft_6455(Collections.emptyList(), list);
                instance = new JanusWebSocket(uri, drft);

                try {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // Null key and trust managers make SSLContext use the platform defaults; if
                    // setup fails, the socket keeps its default factory.
                    sslContext.init(null, null, new SecureRandom());

                    SSLSocketFactory factory = sslContext.getSocketFactory();
                    instance.setSocketFactory(factory);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return instance;
    }


    /**
     * Closes and clears the static instance, whichever object this is called on, so the next
     * connect builds a new socket.
     */
    public void disconnect() {


        if (instance != null) {
            instance.close();
            instance = null;
        }


    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        signalListener.onOpen2(handshakedata);
    }


    @Override
    public void onMessage(String message) {

        signalListener.onMessage(message);

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {

        signalListener.onClose(code, reason, remote);
        Log.e("mywebrtc", "websocket onClose: " + reason);


    }

    @Override
    public void onError(Exception e) {


        signalListener.onError(e);
        Log.e("mywebrtc", "websocket onError: " + e.getCause());
    }


}
