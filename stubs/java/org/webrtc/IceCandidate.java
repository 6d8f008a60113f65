/* Stand-in for WebRTC's org.webrtc.IceCandidate (the served io.github.webrtc-sdk:android AAR needs its native
 * libjingle_peerconnection_so, which a JVM cannot load): only the members the app calls; see the README. */
package org.webrtc;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
