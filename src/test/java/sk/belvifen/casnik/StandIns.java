package sk.belvifen.casnik;

import android.content.Context;
import android.content.SharedPreferences;

import util.AppSettings;

/**
 * Points the app's server settings at the back-office stand-in of a test.
 */
public final class StandIns {

    private StandIns() {
    }

    /** The server address, port, database and device of the app's settings, still to commit. */
    public static SharedPreferences.Editor pointAt(Context app, int port) {
        return app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("pref_server_address", "127.0.0.1")
                .putString("pref_server_port", Integer.toString(port))
                .putString("pref_server_database_name", "lipa")
                .putString("pref_server_device_id", "tablet-1");
    }
}
