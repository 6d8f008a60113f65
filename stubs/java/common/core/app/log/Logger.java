package common.core.app.log;

import android.util.Log;

/**
 * Stands in for the app-core logging library (no public library): writes to the Android log.
 */
public class Logger {

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
