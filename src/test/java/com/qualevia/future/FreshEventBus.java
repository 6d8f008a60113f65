package com.qualevia.future;

import de.greenrobot.event.EventBus;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test support (a Robolectric plugin, META-INF/services): each test starts the app with a new
 * default EventBus, as a new process would. Robolectric keeps static state from one test to the
 * next but drops the main looper's pending messages when a test ends: an event that a thread had
 * just posted for the main thread left the old bus waiting for that message for good, so no event
 * posted off the main thread reached a main-thread subscriber in any later test (the contribution
 * test's uploaded photo, for one). Earlier tests' screens stay subscribed to the old bus, too.
 */
public class FreshEventBus implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }
}
