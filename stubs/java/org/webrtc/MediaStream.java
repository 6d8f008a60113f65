/* Stand-in for WebRTC's org.webrtc.MediaStream (the served io.github.webrtc-sdk:android AAR needs its native
 * libjingle_peerconnection_so, which a JVM cannot load): only the members the app calls; see the README. */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
