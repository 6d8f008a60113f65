package com.qualevia.future.biz.webrtc.janus;

/**
 * Callbacks forwarded from JanusWebSocket, on its websocket thread.
 */
public interface JanusSignalListener {

    void onOpen2(m.b.l.h_2 handshakedata);


    void onMessage( String message);

    void onClose(int code,  String reason, boolean remote);


     void onError(Exception e) ;

}
