/* Stand-in for WebRTC's org.webrtc.EglBase (the served io.github.webrtc-sdk:android AAR needs its native
 * libjingle_peerconnection_so, which a JVM cannot load): only the members the app calls; see the README. */
package org.webrtc;

/** No EGL here: the context is a plain token that renderers and capturers are handed. */
public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
