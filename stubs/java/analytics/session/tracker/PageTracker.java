package analytics.session.tracker;

import android.app.Activity;

/**
 * Stands in for the page-time analytics library that BaseActivity reports each screen's resume and
 * pause to (an analytics service, not rebuilt): it records nothing.
 */
public class PageTracker {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
