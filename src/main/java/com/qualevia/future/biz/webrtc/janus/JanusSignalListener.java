/*
 * The callbacks that JanusWebSocket forwards its open, message, close and error events to;
 * JanusClient implements them.
 */
package com.qualevia.future.biz.webrtc.janus;

import org.java_websocket.handshake.ServerHandshake;

public interface JanusSignalListener {

    void onOpen2(ServerHandshake handshakedata);


    void onMessage( String message);

    void onClose(int code,  String reason, boolean remote);


     void onError(Exception e) ;

}
