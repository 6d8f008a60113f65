/*
 * Owns one WebRTC PeerConnection tagged with a handle id and drives its offer/answer exchange.
 * createPeerConnection must run first, because createOffer, setRemoteJsep and createAnswer all use
 * the stored connection. Local SDP from createOffer or createAnswer is set on the connection and
 * handed to an SdpCallback, while setRemoteJsep applies a remote JSON jsep. Incoming streams and
 * local ICE candidates flow out through the observer to the PeerEventListener, each tagged with
 * handleId.
 */
package com.qualevia.future.biz.webrtc.janus;

import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.utils.EventBusUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

public class PeerHandle {
    public Long handleId;
    public PeerConnection peerConnection;
    public PeerEventListener listener;
    /**
     * Only onAddStream and onIceCandidate are forwarded; every other event is ignored. listener is
     * read when an event fires, so it must be set by then or the call throws NullPointerException.
     */
    private PeerConnection.Observer observer = new PeerConnection.Observer() {
        @Override // org.webrtc.PeerConnection.Observer
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        }

        @Override // org.webrtc.PeerConnection.Observer
        public void onRenegotiationNeeded() {
        }

        @Override // org.webrtc.PeerConnection.Observer
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        }

        @Override // org.webrtc.PeerConnection.Observer
        public void onIceConnectionReceivingChange(boolean b) {
        }

        @Override // org.webrtc.PeerConnection.Observer
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        }

        @Override // org.webrtc.PeerConnection.Observer
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        }

        @Override // org.webrtc.PeerConnection.Observer
        public void onRemoveStream(MediaStream mediaStream) {
        }

        @Override // org.webrtc.PeerConnection.Observer
        public void onDataChannel(DataChannel dataChannel) {
        }

        @Override // org.webrtc.PeerConnection.Observer
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        }

        @Override // org.webrtc.PeerConnection.Observer
        public void onAddStream(MediaStream mediaStream) {
            listener.onRemoteStream(handleId, peerConnection, mediaStream);
        }

        @Override // org.webrtc.PeerConnection.Observer
        public void onIceCandidate(IceCandidate iceCandidate) {
            listener.onIceCandidate2(handleId, peerConnection, iceCandidate);
        }
    };

    /**
     * Receives the two forwarded observer events, together with the handle id and connection that
     * produced them.
     */
    public interface PeerEventListener {
        void onIceCandidate2(Long l, PeerConnection peerConnection, IceCandidate iceCandidate);

        void onRemoteStream(Long l, PeerConnection peerConnection, MediaStream mediaStream);
    }

    public interface SdpCallback {
        void onSdp(SessionDescription sessionDescription);
    }

    public PeerHandle(Long handleId) {
        this.handleId = handleId;
    }

    public PeerConnection createPeerConnection(PeerConnectionFactory factory, AudioTrack audioTrack, VideoTrack videoTrack) {
        List<PeerConnection.IceServer> iceServers = new LinkedList<>();
        // A single TURN relay server is the only ICE server configured.
        iceServers.add(PeerConnection.IceServer.builder("turn:relay.media.example:3478").setPassword("<TURN_PASSWORD>").setUsername("root").createIceServer());
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServers);
        // TCP candidates are off, gathering keeps going after the first pass, and DTLS-SRTP is
        // turned on.
        configuration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        configuration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        configuration.enableDtlsSrtp = true;
        PeerConnection peerConnection = factory.createPeerConnection(configuration, this.observer);
        // Both tracks go under one shared stream label, with video added before audio.
        List<String> mediaStreamLabels = Collections.singletonList("ARDAMS");
        peerConnection.addTrack(videoTrack, mediaStreamLabels);
        peerConnection.addTrack(audioTrack, mediaStreamLabels);
        // Stored so the SDP methods and the observer callbacks all use this same connection.
        this.peerConnection = peerConnection;
        return peerConnection;
    }

    /**
     * On success, the offer is set as the local description and passed to callback at once,
     * without waiting for that set to finish. A failure to create or set the offer is swallowed by
     * SdpAdapter's empty methods, so callback is then never called.
     */
    public void createOffer(SdpCallback callback) {
        MediaConstraints constraints = createMediaConstraints();
        this.peerConnection.createOffer(new SdpAdapter() {
            @Override // com.qualevia.future.biz.webrtc.janus.PeerHandle.SdpAdapter, org.webrtc.SdpObserver
            public void onCreateSuccess(SessionDescription sessionDescription) {
                peerConnection.setLocalDescription(new SdpAdapter(), sessionDescription);
                callback.onSdp(sessionDescription);
            }
        }, constraints);
    }

    public void setRemoteJsep(JSONObject jsep) {
        // Expects the keys sdp and type. The type text, such as offer or answer, is turned into a
        // SessionDescription.Type.
        try {
            String sdp = jsep.getString("sdp");
            this.peerConnection.setRemoteDescription(new SdpAdapter() {
                @Override // com.qualevia.future.biz.webrtc.janus.PeerHandle.SdpAdapter, org.webrtc.SdpObserver
                public void onSetSuccess() {
                    // Runs only after the remote description is set; a failed set posts nothing.
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.TO_MAIN, null, null));
                }
            }, new SessionDescription(SessionDescription.Type.fromCanonicalForm(jsep.getString("type")), sdp));
        } catch (JSONException e) {
            // A missing key is only logged: no remote description is set and no event is posted.
            e.printStackTrace();
        }
    }

    /**
     * Needs a remote offer already applied through setRemoteJsep. Success and failure behave as in
     * createOffer.
     */
    public void createAnswer(SdpCallback callback) {
        MediaConstraints constraints = createMediaConstraints();
        this.peerConnection.createAnswer(new SdpAdapter() {
            @Override // com.qualevia.future.biz.webrtc.janus.PeerHandle.SdpAdapter, org.webrtc.SdpObserver
            public void onCreateSuccess(SessionDescription sessionDescription) {
                peerConnection.setLocalDescription(new SdpAdapter(), sessionDescription);
                callback.onSdp(sessionDescription);
            }
        }, constraints);
    }

    /**
     * Asks to receive both audio and video, with DTLS-SRTP key agreement as an optional
     * constraint.
     */
    MediaConstraints createMediaConstraints() {
        MediaConstraints mediaConstraints = new MediaConstraints();
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        mediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        return mediaConstraints;
    }

    /**
     * No-op observer. Anonymous subclasses override only the callbacks they need, and any callback
     * left unhandled, failures included, does nothing.
     */
    public static class SdpAdapter implements SdpObserver {
        @Override // org.webrtc.SdpObserver
        public void onCreateSuccess(SessionDescription sessionDescription) {
        }

        @Override // org.webrtc.SdpObserver
        public void onCreateFailure(String s) {
        }

        @Override // org.webrtc.SdpObserver
        public void onSetSuccess() {
        }

        @Override // org.webrtc.SdpObserver
        public void onSetFailure(String s) {
        }
    }
}
