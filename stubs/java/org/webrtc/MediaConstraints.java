/* Stand-in for WebRTC's org.webrtc.MediaConstraints (the served io.github.webrtc-sdk:android AAR needs its native
 * libjingle_peerconnection_so, which a JVM cannot load): only the members the app calls; see the README. */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public static class KeyValuePair {
        public KeyValuePair(String key, String value) {
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();
}
