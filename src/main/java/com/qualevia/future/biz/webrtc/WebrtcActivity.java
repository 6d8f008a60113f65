package com.qualevia.future.biz.webrtc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.webrtc.janus.JanusClient;
import com.qualevia.future.biz.webrtc.janus.JanusHandle;
import com.qualevia.future.biz.webrtc.janus.JanusTransaction;
import com.qualevia.future.biz.webrtc.janus.RemoteStreamListener;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.PushCommandModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;

/**
 * The video call or screen share with the teacher that a push opens (25 for all, 26 camera and 27
 * screen for this student; 28 ends it): joins the class's room on the Janus server named by the
 * user's webscoket_ip, publishes camera or screen and microphone, and shows the others' streams.
 * isOpen tells the push handling whether a session is already showing.
 */
public class WebrtcActivity extends BaseActivity implements JanusClient.SocketOpenListener,
        JanusClient.PluginEventListener, RemoteStreamListener {
    public static boolean isOpen;

    VideoViewContainer video_container;
    TextView tv_shoot_text;
    View cli_view;

    private JanusClient janusClient;
    private VideoAdapter adapter;
    private final LinkedHashMap<String, VideoStreamItem> remoteViewStreams = new LinkedHashMap<>();
    /** Subscriber handles by handle id, with the feed and name of the publisher they receive */
    private final Map<Long, JanusHandle> subscribers = new HashMap<>();
    private long roomId;

    public static void launch(Context context, String message) {
        Intent intent = new Intent(context, WebrtcActivity.class);
        intent.putExtra("message", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webrtc;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        isOpen = true;
        adapter = new VideoAdapter(this, remoteViewStreams);
        video_container.setAdapter(adapter);
        startCall(getIntent().getStringExtra("message"));
    }

    private void startCall(String message) {
        PushCommandModel model = new Gson().fromJson(message, PushCommandModel.class);
        roomId = model.data.classId != 0 ? model.data.classId : UserSession.getInstance().getUser().getClassId();
        janusClient = new JanusClient();
        janusClient.openListener = this;
        janusClient.pluginListener = this;
        janusClient.setRemoteStreamListener(this);
        // 27 shares the screen, 25 and 26 the camera; INIT_WEBSOCKET follows once the video track exists
        janusClient.initMedia(this, null, model.type == 27);
    }

    private void endCall() {
        janusClient.release();
        for (VideoStreamItem item : remoteViewStreams.values()) {
            ((SurfaceViewRenderer) item.getSurfaceView()).release();
        }
        remoteViewStreams.clear();
        subscribers.clear();
        showStreams();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        switch (event.type) {
            case INIT_WEBSOCKET:
                janusClient.connectWebSocket(UserSession.getInstance().getUser().getWebscoket_ip());
                break;
            case CAHNGE_CAMERA:
                janusClient.switchCamera();
                break;
            case WEBRTC_ISOPEN:
                // push 28 sends "", a new 25/26/27 its message while this one is open
                if (TextUtils.isEmpty((String) event.data)) {
                    StuApplication.finishWebRtcActivity();
                } else {
                    endCall();
                    startCall((String) event.data);
                }
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cli_view:
                tv_shoot_text.setVisibility(tv_shoot_text.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_shoot_text:
                WebrtcToolDialog.newInstance().show(getSupportFragmentManager());
                break;
        }
    }

    /** The socket is open: a session, then this student joins the room as a publisher. */
    @Override
    public void onOpen() {
        janusClient.createSession(new Callback() {
            @Override
            public void onSuccess(JSONObject success) {
                try {
                    attach(new JSONObject().put("request", "join").put("room", roomId).put("ptype", "publisher")
                            .put("display", UserSession.getInstance().getUser().getName()), -1L);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void attach(JSONObject join, Long feed) {
        janusClient.attachPlugin("janus.plugin.videoroom", "student-" + UserSession.getInstance().getUser().getId(), new Callback() {
            @Override
            public void onSuccess(JSONObject success) {
                janusClient.joinRoom(success, join, null, feed, null);
            }
        });
    }

    private void subscribe(JSONArray publishers) throws JSONException {
        for (int i = 0; publishers != null && i < publishers.length(); i++) {
            long feed = publishers.getJSONObject(i).getLong("id");
            attach(new JSONObject().put("request", "join").put("room", roomId).put("ptype", "subscriber").put("feed", feed), feed);
        }
    }

    @Override
    public void onPluginEvent(JanusHandle handle, JSONObject plugin, JSONObject jsep, JanusHandle leaving) throws JSONException {
        String videoroom = plugin.optString("videoroom");
        if ("joined".equals(videoroom)) {
            janusClient.createOffer(handle.handleId);
            subscribe(plugin.optJSONArray("publishers"));
        } else if ("attached".equals(videoroom)) {
            handle.display = plugin.optString("display");
            subscribers.put(handle.handleId, handle);
            janusClient.startSubscriber(handle.handleId, jsep, roomId);
        } else if ("event".equals(videoroom)) {
            subscribe(plugin.optJSONArray("publishers"));
            if (jsep != null && "answer".equals(jsep.optString("type"))) {
                janusClient.onRemoteAnswer(handle.handleId, jsep);
            }
            String gone = String.valueOf(plugin.optLong("leaving", plugin.optLong("unpublished")));
            runOnUiThread(() -> {
                if (remoteViewStreams.remove(gone) != null) {
                    showStreams();
                }
            });
        }
    }

    @Override
    public void setRomoteStream(Long handleId, PeerConnection peerConnection, MediaStream stream) {
        JanusHandle handle = subscribers.get(handleId);
        if (handle == null) {
            return;
        }
        runOnUiThread(() -> {
            SurfaceViewRenderer renderer = new SurfaceViewRenderer(this);
            renderer.init(janusClient.getEglBase().getEglBaseContext(), null);
            if (!stream.videoTracks.isEmpty()) {
                stream.videoTracks.get(0).addSink(renderer);
            }
            VideoStreamItem item = new VideoStreamItem(this, renderer, false, handleId, handle.feedId);
            item.setName(handle.display);
            remoteViewStreams.put(String.valueOf(handle.feedId), item);
            showStreams();
        });
    }

    private void showStreams() {
        adapter.updateItems(remoteViewStreams);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        isOpen = false;
        endCall();
        super.onDestroy();
    }

    abstract static class Callback implements JanusTransaction.TransactionCallback {
        @Override
        public void onError(JSONObject error) {
            Log.e("mywebrtc", "janus error: " + error);
        }
    }
}
