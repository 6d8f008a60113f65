package com.qualevia.future;

import android.os.Looper;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.util.concurrent.Callable;

import school.server.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support. Surefire adds this listener (pom.xml), so before the first test of a JVM it starts
 * the school's server stand-in (stubs/server) on a free port and sets future.server, which
 * AppConfig reads when it loads: the app talks to it, never to the hosts that AppConfig names.
 * The app delivers results with observeOn(AndroidSchedulers.mainThread()), which Robolectric's
 * paused main looper holds back: waitFor idles the main looper until the condition holds (30 s).
 */
public class TestServer extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("future.server") == null) {
            System.setProperty("future.server", "http://127.0.0.1:" + SchoolServer.start(0) + "/");
        }
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
