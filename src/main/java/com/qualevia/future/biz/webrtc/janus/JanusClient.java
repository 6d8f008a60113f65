/*
 * Runs a signalling session with a Janus-style media server over a WebSocket and ties it to WebRTC
 * peer connections. Requests such as create, attach, message and trickle are JSON objects stamped
 * with a random 12-character transaction id and sent through sendJson. Replies come back through
 * onMessage into handleMessage, which matches success or error replies to stored transaction
 * callbacks and routes event or detached messages to the handle registered for the sender.
 * createPeerHandle reads mediaManager.factory and the local tracks, so initMedia has to run before
 * it. createSession has to complete before the other requests, because they carry sessionId, which
 * stays -1 until the create reply arrives.
 */
package com.qualevia.future.biz.webrtc.janus;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.utils.EventBusUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public class JanusClient implements JanusSignalListener {

    /**
     * Key that holds each incoming message's type, read first by handleMessage.
     */
    String janusKey = "janus";
    /**
     * Pending requests keyed by transaction id; createSession and attachPlugin add entries, and
     * handleMessage removes an entry when a success or error reply with that id is handled.
     */
    Map<String, JanusTransaction> transactions = new HashMap<>();
    /**
     * Handles keyed by Janus handle id, and also by feed id when joinRoom gets a feed other than
     * -1; handleMessage looks up a message's "sender" here.
     */
    Map<Long, JanusHandle> handles = new HashMap<>();

    /**
     * Looked up by a plugin event's "leaving" value; the match, or null, becomes the fourth
     * argument to onPluginEvent.
     */
    Map<Long, JanusHandle> remoteHandles = new HashMap<>();
    JanusWebSocket socket;


    public interface SocketOpenListener {
        void onOpen();
    }

    /**
     * Called from onOpen2 with no null check, so it must be set before the socket opens.
     */
    public SocketOpenListener openListener;

    public interface PluginEventListener {
        /**
         * Arguments are the sending handle, the plugin's data object, the jsep or null, and the
         * handle matched through "leaving" or null.
         */
        void onPluginEvent(JanusHandle handle, JSONObject plugin, JSONObject jsep, JanusHandle handle1) throws JSONException;
    }

    public PluginEventListener pluginListener;

    /**
     * Sent as session_id in attach, message and trickle requests; createSession's reply replaces
     * -1 with the server's id.
     */
    public Long sessionId = new Long(-1);
    /**
     * One PeerHandle per handle id; createPeerHandle adds entries, onRemoteAnswer reads them and
     * release closes each connection.
     */
    Map<Long, PeerHandle> peerHandles = new HashMap<>();

    private MediaManager mediaManager;
    private AudioTrack localAudioTrack;
    private VideoTrack localVideoTrack;
    private RemoteStreamListener remoteStreamListener;

    private EglBase eglBase;
    /**
     * When true, stopCapture leaves capture running.
     */
    private boolean screenCapture;

    @Override
    public void onError(Exception e) {
        Log.i("mywebrtc", "socket Exception " + e.getMessage());
    }


    public void connectWebSocket(String url) {
        try {
            if (socket != null) {
                // An old socket is closed only when isClosed() is false; the new one still comes from
                // connect(), which hands back the existing singleton while its static instance is
                // set.
                if (!socket.isClosed()) {
                    socket.close();
                    socket = null;
                }
            }
            socket = JanusWebSocket.connect(new URI(url));
            // Set before connect() so the open and message callbacks have a listener to call.
            socket.signalListener = this;
            // Java-WebSocket's connect() starts the connection on its own thread and returns at
            // once; the open event arrives later through onOpen2.
            socket.connect();
        } catch (URISyntaxException e) {
            Log.e("mywebrtc", "JanusSignal: websocket exception " + e.getMessage());
            e.printStackTrace();
        }

    }


    //将音视频流停止
    public void stopCapture() {
        if (!screenCapture && mediaManager != null) {
            mediaManager.stopCapture();
        }
    }

    //切换前后摄像头
    public void switchCamera() {
        if (mediaManager != null) {
            mediaManager.switchCamera();
        }
    }



    @Override
    public void onOpen2(ServerHandshake handshakedata) {
        Log.i("mywebrtc", "socket open");
        openListener.onOpen();
    }

    @Override
    public void onMessage(String message) {

        Log.i("janusMessage", message);
        try {
            // A message that is not valid JSON, or lacks a field handleMessage reads with a
            // getter, is printed and dropped here.
            handleMessage(new JSONObject(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {


        Log.i("mywebrtc", "socket onClose");
    }

    public void setRemoteStreamListener(RemoteStreamListener listener) {
        remoteStreamListener = listener;
    }


    /**
     * Wraps a plugin request body in a "message" request; the jsep is added only when non-null,
     * and the transaction id is not stored in transactions.
     */
    public void sendMessage(JSONObject body, JSONObject jsep, Long handleId) {
        String trans = RandomStrings.randomString(12);

        JSONObject message = new JSONObject();


        try {
            message.put("janus", "message");
            message.put("body", body);
            message.put("transaction", trans);
            message.put("session_id", sessionId);
            message.put("handle_id", handleId);

            if (jsep != null) {
                message.put("jsep", jsep);

            }


            sendJson(message);


        } catch (JSONException e) {
            e.printStackTrace();

        }


    }

    /**
     * socket must already be set by connectWebSocket.
     */
    public void sendJson(JSONObject map) {
        Log.i("webrtc send", map.toString());
        // Sends only when isClosed() is false; otherwise the message is logged and dropped, not queued.
        if (!socket.isClosed()) {
            socket.send(map.toString());
        } else {
            Log.e("mywebrtc", "websocket not open");
        }


    }

    /**
     * The caller's callback runs only on success, after sessionId is stored; an error reply
     * reaches the empty onError below.
     */
    public void createSession(JanusTransaction.TransactionCallback callback) {
        String trans = RandomStrings.randomString(12);
        JanusTransaction t = new JanusTransaction(trans);
        t.callback = new JanusTransaction.TransactionCallback() {
            @Override
            public void onSuccess(JSONObject body) {

                try {
                    JSONObject data = body.getJSONObject("data");

                    // For example, a reply with "data":{"id":123} sets sessionId to 123; if the id
                    // is missing, the exception is printed and the caller's callback still runs
                    // with sessionId unchanged.
                    sessionId = data.getLong("id");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onSuccess(body);
            }

            @Override
            public void onError(JSONObject body) {


            }
        };


        // Registered before sending so that the reply, whenever it arrives, finds the callback.
        transactions.put(trans, t);

        JSONObject map = new JSONObject();

        try {
            map.put("janus", "create");
            map.put("transaction", trans);
            sendJson(map);
            Log.e("mywebrtc", "createSession: " + map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a peer connection for the handle. Once the local offer SDP is ready, it sends a
     * "configure" request that turns audio and video on, with a jsep holding the SDP type and
     * text.
     */
    public void createOffer(Long handleId) {

        PeerHandle peerHandle = createPeerHandle(handleId);
        peerHandle.createOffer(new PeerHandle.SdpCallback() {
            @Override
            public void onSdp(SessionDescription sdp) {


                JSONObject joincall = new JSONObject();

                try {
                    joincall.put("request", "configure");

                    joincall.put("audio", true);
                    joincall.put("video", true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String type = sdp.type.toString();

                JSONObject jsep = new JSONObject();

                try {
                    jsep.put("type", type);
                    jsep.put("sdp", sdp.description);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


                Log.e("mywebrtc", "创建offer success: body: " + joincall + " jsep : " + jsep + "   handleId: " + handleId);


                sendMessage(joincall, jsep, handleId);


            }
        });


    }

    /**
     * Returns null until initMedia has created the EGL context.
     */
    public EglBase getEglBase() {
        if (eglBase == null) {
            return null;
        } else {
            return eglBase;
        }
    }

    //发送候选者
    public void trickleCandidate(Long handleId, JSONObject candidate) {

        JSONObject candidateMessage = new JSONObject();

        try {
            candidateMessage.put("janus", "trickle");
            candidateMessage.put("candidate", candidate);
            candidateMessage.put("transaction", RandomStrings.randomString(12));
            candidateMessage.put("session_id", sessionId);
            candidateMessage.put("handle_id", handleId);
            sendJson(candidateMessage);
            Log.e("mywebrtc", "发送候选者 ice  trickleCandidate: " + candidateMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * The success reply passed to the callback carries the new handle id in data.id, which
     * joinRoom reads from that same reply.
     */
    public void attachPlugin(String callbackPath, String opaque_id, JanusTransaction.TransactionCallback callback) {

        String uuid = RandomStrings.randomString(12);
        JanusTransaction t = new JanusTransaction(uuid);
        t.callback = callback;
        transactions.put(uuid, t);
        JSONObject attach = new JSONObject();

        try {
            attach.put("janus", "attach");
            attach.put("plugin", callbackPath);
            attach.put("transaction", uuid);
            attach.put("session_id", sessionId);
            attach.put("opaque_id", opaque_id);
            sendJson(attach);
            Log.e("mywebrtc", "attach: " + attach);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * attachmap is the attach success reply. For example, a handle id of 77 and a feed of 5
     * register the same JanusHandle under both keys 5 and 77, so events sent by either id reach
     * it.
     */
    public void joinRoom(JSONObject attachmap, JSONObject joinCall, JanusHandle.HandleCallback callback, Long feed, String sub) {

        JanusHandle janusHandle = new JanusHandle();
        janusHandle.callback = callback;

        try {
            JSONObject data = attachmap.getJSONObject("data");
            janusHandle.handleId = data.getLong("id");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (feed != -1) {
            janusHandle.feedId = feed;
            handles.put(feed, janusHandle);

        }
        if (sub != null) {
            janusHandle.sub = sub;
        }

        handles.put(janusHandle.handleId, janusHandle);

        // The join request goes out after registration, so the first event from this handle finds
        // it in handles.
        sendMessage(joinCall, null, janusHandle.handleId);

        Log.e("mywebrtc", "joinRoom: body:" + joinCall+"  handleid "+janusHandle.handleId);
    }


    /**
     * In camera mode it starts the capturer, builds a video track shown in the given view and
     * posts INIT_WEBSOCKET at once. In screen mode the video track and INIT_WEBSOCKET wait until
     * the capture listener reports true; a refusal is only logged.
     */
    public void initMedia(Context context, SurfaceViewRenderer mSurfaceViewRenderer, boolean screenCapture) {

        this.eglBase = EglBase.create();
        this.screenCapture = screenCapture;
        mediaManager = new MediaManager(context, eglBase);

        try {
            if (screenCapture) {
                // The screen path casts context to FragmentActivity; a failed cast lands in the
                // catch below, and then no audio track is created.
                mediaManager.requestScreenCapture((FragmentActivity) context, eglBase, eglBase.getEglBaseContext());
                mediaManager.screenCaptureListener = new MediaManager.ScreenCaptureListener() {
                    @Override
                    public void onScreenCaptureResult(boolean create) {
                        if(create){
                            localVideoTrack = mediaManager.createVideoTrack(context,eglBase,null,eglBase.getEglBaseContext());
                            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.INIT_WEBSOCKET, null, null));
                        }else {
                            Log.e("mywebrtc", "getScreenMessage: 未打开录屏开关");
                        }


                    }
                };


            } else {
                mediaManager.initCapturer(context);
                localVideoTrack = mediaManager.createVideoTrack(context, eglBase, mSurfaceViewRenderer, eglBase.getEglBaseContext());
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.INIT_WEBSOCKET, null, null));
            }
            // Runs in both modes right away, without waiting for the screen-capture result.
            localAudioTrack = mediaManager.createAudioTrack();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Registers the new PeerHandle under handleId, replacing any earlier one for that id, and
     * hooks its events: remote streams go to remoteStreamListener, and local ICE candidates go out
     * through trickleCandidate.
     */
    public PeerHandle createPeerHandle(Long handleId) {

        Log.e("mywebrtc", "createJanusConnection: " + handleId);
        PeerHandle peerHandle = new PeerHandle(handleId);
        peerHandles.put(handleId, peerHandle);
        peerHandle.createPeerConnection(mediaManager.factory, localAudioTrack, localVideoTrack);
        peerHandle.listener = new PeerHandle.PeerEventListener() {
            @Override
            public void onRemoteStream(Long id, PeerConnection connection, MediaStream stream) {
                // remoteStreamListener must be set through setRemoteStreamListener before any
                // remote stream arrives.
                remoteStreamListener.setRomoteStream(id, connection, stream);
            }

            @Override
            public void onIceCandidate2(Long id, PeerConnection peerConnection, IceCandidate iceCandidate) {
                JSONObject candidate = new JSONObject();
                try {
                    // A null candidate marks the end of gathering and is sent as completed set to
                    // true.
                    if (iceCandidate != null) {
                        candidate.put("candidate", iceCandidate.sdp);
                        candidate.put("sdpMid", iceCandidate.sdpMid);
                        candidate.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);

                    } else candidate.put("completed", true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                trickleCandidate(id, candidate);
            }


        };

        return peerHandle;
    }


    //创建订阅
    public void startSubscriber(Long handleId, JSONObject jsep, Long roomId) {
        PeerHandle peerHandle = createPeerHandle(handleId);
        peerHandle.setRemoteJsep(jsep);
        peerHandle.createAnswer(new PeerHandle.SdpCallback() {
            @Override
            public void onSdp(SessionDescription sdp) {
                JSONObject start = new JSONObject();

                try {
                    start.put("request", "start");
                    start.put("room", roomId);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String type = sdp.type.toString();

                JSONObject jsep = new JSONObject();

                try {
                    jsep.put("type", type);
                    jsep.put("sdp", sdp.description);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                sendMessage(start, jsep, handleId);
                Log.e("mywebrtc", "收到远端offer传来的媒体信息流" +
                        " " +
                        " createAnswer " +
                        " success: body: " + start + "  jsep ;" + jsep + "  handleId: " + handleId);
            }
        });

    }

    /**
     * Expects a PeerHandle already made for this id by createOffer or createPeerHandle.
     */
    public void onRemoteAnswer(Long handleId, JSONObject jsep) {
        PeerHandle peerHandle = peerHandles.get(handleId);
        peerHandle.setRemoteJsep(jsep);

        Log.e("mywebrtc", "收到远端answer 发过来的jsep " +
                " onPublisherRemoteJsep: handleId " + handleId);
    }

    /**
     * Sorts messages by their "janus" type: success and error settle a transaction, ack is
     * ignored, and other types need a sender found in handles before event or detached is handled.
     */
    void handleMessage(JSONObject message) throws JSONException {
        Log.e("mywebrtc", "handleMessage: " + message);
        String type = message.getString(janusKey);


        if (type.equals("success")) {
            String transactionid = message.getString("transaction");
            // A reply whose transaction is unknown, such as one for a plain message, has no
            // callback.
            JanusTransaction.TransactionCallback success = transactions.containsKey(transactionid) ? transactions.get(transactionid).callback : null;
            if (success != null) {
                success.onSuccess(message);
            }
            // Removed even when there is no callback, so each transaction id is settled once.
            transactions.remove(transactionid);

        } else if (type.equals("error")) {
            String transactionid = message.getString("transaction");
            JanusTransaction.TransactionCallback success = transactions.containsKey(transactionid) ? transactions.get(transactionid).callback : null;
            if (success != null) {
                success.onError(message);

            }
            transactions.remove(transactionid);
        } else if (type.equals("ack")) {

            Log.i("janus", "Just an ack");
        } else {

            // A message without a sender, or with a sender not in handles, is only logged as a
            // missing handle.
            Long sender = null;

            if (!message.isNull("sender")) {
                sender = message.getLong("sender");
            }

            JanusHandle handle = null;

            if (sender != null) {
                handle = handles.get(sender);
            }

            if (handle == null) {
                Log.i("janus", "missing handle?");
            } else if (type.equals("event")) {

                JSONObject plugin = message.getJSONObject("plugindata").getJSONObject("data");



                JanusHandle h = null;
                if (!plugin.isNull("leaving")) {
                    h = remoteHandles.get(plugin.get("leaving"));
                }
                JSONObject jsep = null;
                if (!message.isNull("jsep")) {
                    jsep = message.getJSONObject("jsep");
                }

                // pluginListener must be set before any plugin event arrives.
                pluginListener.onPluginEvent(handle, plugin, jsep, h);



            } else if (type.equals("detached")) {
                handle.callback.onDetached(handle);
            }
        }



    }


    /**
     * Closes and disposes every peer connection, releases the media manager and disconnects the
     * socket; disconnect clears JanusWebSocket's static instance, so a later connectWebSocket
     * builds a fresh socket.
     */
    public void release() {
        for (PeerHandle peerHandle : peerHandles.values()) {
            PeerConnection peerConnection = peerHandle.peerConnection;
            if (peerConnection != null) {
                peerConnection.close();
                peerConnection.dispose();
            }
        }
        if (mediaManager != null) {
            mediaManager.release();
            mediaManager = null;
        }
        if (socket != null) {

            socket.disconnect();
        }

    }


}
