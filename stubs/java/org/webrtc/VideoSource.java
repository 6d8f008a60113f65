/* Stand-in for WebRTC's org.webrtc.VideoSource (the served io.github.webrtc-sdk:android AAR needs its native
 * libjingle_peerconnection_so, which a JVM cannot load): only the members the app calls; see the README. */
package org.webrtc;

public class VideoSource {
    public CapturerObserver getCapturerObserver() {
        return new CapturerObserver() {
        };
    }

    public void dispose() {
    }
}
