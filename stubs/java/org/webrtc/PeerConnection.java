/* Stand-in for WebRTC's org.webrtc.PeerConnection (the served io.github.webrtc-sdk:android AAR needs its native
 * libjingle_peerconnection_so, which a JVM cannot load): only the members the app calls; see the README. */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Negotiates without a media engine: offers and answers name one m-line per kind with the
 * direction the local tracks allow, one host candidate follows each local description, and a
 * remote description that sends media raises onAddStream with a stream of its kinds.
 */
public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public static class IceServer {
        public static Builder builder(String uri) {
            return new Builder();
        }

        public static class Builder {
            public Builder setUsername(String username) {
                return this;
            }

            public Builder setPassword(String password) {
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer();
            }
        }
    }

    public static class RTCConfiguration {
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public boolean enableDtlsSrtp;

        public RTCConfiguration(List<IceServer> iceServers) {
        }
    }

    private final Observer observer;
    private final List<String> kinds = new ArrayList<>();
    private SessionDescription remote;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public void addTrack(MediaStreamTrack track, List<String> streamIds) {
        if (track != null) {
            kinds.add(track.kind());
        }
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp(false)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remote == null || remote.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("no remote offer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp(remote.description.contains("a=sendonly"))));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        sdpObserver.onSetSuccess();
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remote = sdp;
        sdpObserver.onSetSuccess();
        String d = sdp.description;
        if (d.contains("a=sendonly") || d.contains("a=sendrecv")) {
            MediaStream stream = new MediaStream("remote");
            if (d.contains("m=audio")) {
                stream.audioTracks.add(new AudioTrack());
            }
            if (d.contains("m=video")) {
                stream.videoTracks.add(new VideoTrack());
            }
            observer.onAddStream(stream);
        }
    }

    private String sdp(boolean receiveOnly) {
        StringBuilder b = new StringBuilder("v=0\r\no=- ").append(System.nanoTime()).append(" 2 IN IP4 0.0.0.0\r\ns=-\r\nt=0 0\r\n");
        for (String kind : new String[]{"audio", "video"}) {
            b.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(kind).append("\r\na=")
                    .append(!receiveOnly && kinds.contains(kind) ? "sendrecv" : "recvonly").append("\r\n");
        }
        return b.toString();
    }

    public void close() {
    }

    public void dispose() {
    }
}
