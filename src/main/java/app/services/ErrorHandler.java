package app.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.services.d_2;

/**
 * Handler that rechecks service availability when it receives message 1.
 */
@SuppressLint("HandlerLeak")
final class ErrorHandler extends p2.e_2 {

    final d_2 availability;
    private final Context appContext;

    public ErrorHandler(d_2 availability, Context context) {
        // Uses the current thread's looper when one exists, otherwise the main looper, so
        // construction works on any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        // Only message 1 is handled; any other value is logged and dropped.
        if (what != 1) {
            Log.w("GoogleApiAvailability",
                    new StringBuilder(50)
                            .append("Don't know how to handle this message: ")
                            .append(what)
                            .toString());
            return;
        }

        // Rechecks availability and reports only statuses the availability object accepts through
        // i.
        int status = availability.g(appContext);
        if (availability.i(status)) {
            availability.o(appContext, status);
        }
    }

}
