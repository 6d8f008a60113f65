/* Stand-in for WebRTC's org.webrtc.Camera1Enumerator (the served io.github.webrtc-sdk:android AAR needs its native
 * libjingle_peerconnection_so, which a JVM cannot load): only the members the app calls; see the README. */
package org.webrtc;

import android.content.Context;

/** Two cameras, "0" facing back and "1" facing front, that give no frames (a device is not rebuilt). */
public class Camera1Enumerator {
    public Camera1Enumerator(boolean captureToTexture) {
    }

    public String[] getDeviceNames() {
        return new String[]{"0", "1"};
    }

    public boolean isFrontFacing(String deviceName) {
        return "1".equals(deviceName);
    }

    public CameraVideoCapturer createCapturer(String deviceName, Object eventsHandler) {
        return new CameraVideoCapturer() {
            @Override
            public void switchCamera(CameraSwitchHandler handler) {
            }

            @Override
            public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
            }

            @Override
            public void startCapture(int width, int height, int framerate) {
            }

            @Override
            public void stopCapture() {
            }

            @Override
            public void dispose() {
            }
        };
    }
}
