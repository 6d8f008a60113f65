package com.qualevia.future.biz.webrtc.janus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * 本地音视频：PeerConnectionFactory，摄像头或录屏采集，麦克风。
 */
public class MediaManager {

    public interface ScreenCaptureListener {
        void onScreenCaptureResult(boolean create);
    }

    public PeerConnectionFactory factory;
    public ScreenCaptureListener screenCaptureListener;
    private VideoCapturer videoCapturer;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoSource videoSource;
    private AudioSource audioSource;

    public MediaManager(Context context, EglBase eglBase) {
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context.getApplicationContext()).createInitializationOptions());
        factory = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true))
                .setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext()))
                .createPeerConnectionFactory();
    }

    //前置摄像头优先
    public void initCapturer(Context context) {
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        String[] names = enumerator.getDeviceNames();
        String name = names[0];
        for (String n : names) {
            if (enumerator.isFrontFacing(n)) {
                name = n;
            }
        }
        videoCapturer = enumerator.createCapturer(name, null);
    }

    //请求录屏权限，结果由screenCaptureListener告知
    public void requestScreenCapture(FragmentActivity activity, EglBase eglBase, EglBase.Context eglContext) {
        ScreenCaptureRequest request = new ScreenCaptureRequest();
        request.manager = this;
        activity.getSupportFragmentManager().beginTransaction().add(request, "screen_capture").commitAllowingStateLoss();
    }

    void onScreenCaptureResult(int resultCode, Intent data) {
        boolean granted = resultCode == Activity.RESULT_OK && data != null;
        if (granted) {
            videoCapturer = new ScreenCapturerAndroid(data, new MediaProjection.Callback() {
            });
        }
        if (screenCaptureListener != null) {
            screenCaptureListener.onScreenCaptureResult(granted);
        }
    }

    public VideoTrack createVideoTrack(Context context, EglBase eglBase, SurfaceViewRenderer renderer, EglBase.Context eglContext) {
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglContext);
        videoSource = factory.createVideoSource(videoCapturer instanceof ScreenCapturerAndroid);
        videoCapturer.initialize(surfaceTextureHelper, context.getApplicationContext(), videoSource.getCapturerObserver());
        videoCapturer.startCapture(1280, 720, 30);
        VideoTrack track = factory.createVideoTrack("ARDAMSv0", videoSource);
        if (renderer != null) {
            track.addSink(renderer);
        }
        return track;
    }

    public AudioTrack createAudioTrack() {
        audioSource = factory.createAudioSource(new MediaConstraints());
        return factory.createAudioTrack("ARDAMSa0", audioSource);
    }

    public void switchCamera() {
        if (videoCapturer instanceof CameraVideoCapturer) {
            ((CameraVideoCapturer) videoCapturer).switchCamera(null);
        }
    }

    public void stopCapture() {
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void release() {
        stopCapture();
        if (videoCapturer != null) {
            videoCapturer.dispose();
        }
        if (videoSource != null) {
            videoSource.dispose();
        }
        if (audioSource != null) {
            audioSource.dispose();
        }
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
        }
        factory.dispose();
    }

    /**
     * 无界面的Fragment，用来接收录屏授权的结果。
     */
    public static class ScreenCaptureRequest extends Fragment {
        MediaManager manager;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            MediaProjectionManager projectionManager = (MediaProjectionManager) requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(projectionManager.createScreenCaptureIntent(), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (manager != null) {
                manager.onScreenCaptureResult(resultCode, data);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
