/*
 * Handler that, on message 1, asks GoogleApiAvailability for the service status of the application
 * context. When that status is user-resolvable, it shows an error notification. Any other message
 * is logged as a warning and ignored.
 */
package app.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.base.zau;

/**
 * Handler that rechecks service availability when it receives message 1.
 */
@SuppressLint("HandlerLeak")
final class ErrorHandler extends zau {

    final GoogleApiAvailability availability;
    private final Context appContext;

    public ErrorHandler(GoogleApiAvailability availability, Context context) {
        // Uses the calling thread's looper, or the main looper when that thread has none, so the
        // handler can be built on a thread without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability",
                    new StringBuilder(50)
                            .append("Don't know how to handle this message: ")
                            .append(what)
                            .toString());
            return;
        }

        // The status is checked when the message is handled, not when it was sent.
        int status = availability.isGooglePlayServicesAvailable(appContext);
        if (availability.isUserResolvableError(status)) {
            availability.showErrorNotification(appContext, status);
        }
    }

}
