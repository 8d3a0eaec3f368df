/*
 * Maps each level straight to the android.util.Log call of the same letter, using the caller's
 * tag.
 */
package loggers;

import android.util.Log;

import scenario.Logger;

/**
 * Writes to logcat; the files-to-keep count of the config has no meaning here.
 */
public class LogcatLogger implements Logger {

    public LogcatLogger(int filesToKeep) {
    }

    @Override
    public void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void exception(Throwable e) {
        // Logs under the fixed tag EXCEPTION with the whole stack trace as the message, the same
        // tag the file logger uses.
        Log.e("EXCEPTION", Log.getStackTraceString(e));
    }
}
