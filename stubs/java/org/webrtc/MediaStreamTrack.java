/* Stand-in for WebRTC's org.webrtc.MediaStreamTrack (the served io.github.webrtc-sdk:android AAR needs its native
 * libjingle_peerconnection_so, which a JVM cannot load): only the members the app calls; see the README. */
package org.webrtc;

/** A track that carries nothing: the device and the codec are not rebuilt. */
public class MediaStreamTrack {
    private final String kind;

    MediaStreamTrack(String kind) {
        this.kind = kind;
    }

    public String kind() {
        return kind;
    }
}
