package util;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.TouchOperation;
import loggers.LogFormatter;
import sk.belvifen.casnik.MKCasnikApplication;

/**
 * Reads the settings the settings screens write into MK_CASNIK_SHARED_PREFS.
 */
public class AppSettings {

    public static final String PREFS_NAME = "MK_CASNIK_SHARED_PREFS";

    private final Context context;
    private final SharedPreferences preferences;

    private AppSettings(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance(Context context) {
        return new AppSettings(context.getApplicationContext());
    }

    /**
     * Diagnostic data are collected in the log file.
     */
    public boolean isFileLoggingEnabled() {
        return preferences.getBoolean("pref_server_diagnostic_data", false);
    }

    public LogFormatter getLogType() {
        return isFileLoggingEnabled() ? LogFormatter.FILE : LogFormatter.LOGCAT;
    }

    /**
     * Messages are shown in a dialog with their details instead of a snack bar.
     */
    public boolean isDetailedInfo() {
        return preferences.getBoolean("pref_display_common_no_snack_bar", false);
    }

    /**
     * The default operation chosen in the server settings, or null when none is chosen or it is
     * no longer in the database.
     */
    public TouchOperation getTouchOperation() {
        String code = preferences.getString("pref_server_default_operation", null);
        if (code == null || code.isEmpty()) {
            return null;
        }
        return MKCasnikApplication.getApp(context).getDaoSession().getDotykOperacieDao().load(code);
    }

    /**
     * The area (PRIESTOR) of the default operation.
     */
    public String getDefaultAreaCode() {
        TouchOperation operation = getTouchOperation();
        return operation == null ? null : operation.getType();
    }

    // --- stock module, diagnostic data (issue 10) ---

    /**
     * The back-office connection: host and port of the server, the chosen database, and 30 s for
     * a call (the level).
     */
    public app.error2.AppInfo getAppInfo() {
        String port = preferences.getString("pref_server_port", "");
        return new app.error2.AppInfoImpl(preferences.getString("pref_server_address", null),
                port.isEmpty() ? 80 : Integer.parseInt(port),
                preferences.getString("pref_server_database_name", null), 1, 30);
    }

    /**
     * This device's id at the back office, made once and kept.
     */
    public String getDeviceId() {
        String id = preferences.getString("pref_server_device_id", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            preferences.edit().putString("pref_server_device_id", id).apply();
        }
        return id;
    }
}
