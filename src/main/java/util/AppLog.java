/*
 * Thin wrappers over android.util.Log under the caller's tag: info writes at info level and log at
 * debug level.
 */
package util;

import android.util.Log;

/**
 * Informative lines of the app's log.
 */
public class AppLog {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
