/* Stand-in for WebRTC's org.webrtc.VideoSink (the served io.github.webrtc-sdk:android AAR needs its native
 * libjingle_peerconnection_so, which a JVM cannot load): only the members the app calls; see the README. */
package org.webrtc;

public interface VideoSink {
}
