/*
 * Receives each remote media stream with the handle id and peer connection it arrived on.
 */
package com.qualevia.future.biz.webrtc.janus;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

public interface RemoteStreamListener {

   void setRomoteStream(Long handleId, PeerConnection peerConnection, MediaStream stream);
}
