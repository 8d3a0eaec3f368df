/*
 * Reads the auto-logout minutes from the server parameters the application holds, so the value
 * follows what the server sets.
 */
package user;

import android.content.Context;

import sk.belvifen.casnik.MKCasnikApplication;

/**
 * The waiter's session.
 */
public class UserKeyboard {

    /**
     * Minutes in the background after which the waiter is logged out; 0 keeps the session.
     */
    public static int getSessionTime(Context context) {
        return MKCasnikApplication.getApp(context).getServerParams().getUserAutoLogoutMinutes();
    }
}
