package app.server;

import android.content.Context;

import app.prefs.PreferencesStore;

/**
 * Parameters the back-office server reported for this device.
 */
public class ServerParams extends PreferencesStore {

    private static final String SERVER_VERSION = "ServerVersion";

    public ServerParams(Context context, String name) {
        super(context, name);
    }

    public String getServerVersion() {
        return getString(SERVER_VERSION);
    }

    /**
     * Minutes in the background after which the waiter is logged out; 0 when never set.
     */
    public int getUserAutoLogoutMinutes() {
        return getInt("UzivateliaAutoLogoutMinutes");
    }
}
