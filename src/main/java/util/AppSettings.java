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

    // --- back office (server) ---

    public String getServerAddress() {
        return preferences.getString("pref_server_address", null);
    }

    public String getServerUrl() {
        return getServerAddress();
    }

    /**
     * The server port; 0 when none is set.
     */
    public int getServerPort() {
        return util.ValueParser.parseInt(preferences.getString("pref_server_port", null));
    }

    /**
     * The database chosen on the server (the value of its list entry).
     */
    public String getDatabaseName() {
        return preferences.getString("pref_server_database_name", null);
    }

    public void setDatabaseName(String name) {
        preferences.edit().putString("pref_server_database_name", name).apply();
    }

    /**
     * The id the device is known by on the server: the one set in the settings, else the
     * device's Android id.
     */
    public String getDeviceId() {
        String id = preferences.getString("pref_server_device_id", null);
        return id != null ? id : android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    public String getUsername() {
        return getDeviceId();
    }

    /**
     * The terminal name, sent with the bills as their description.
     */
    public String getDescription() {
        return preferences.getString("pref_server_terminal_name", "");
    }

    /**
     * Address, port and database of the server; a 30 s connect timeout.
     */
    public app.error2.AppInfo getAppInfo() {
        return new app.error2.AppInfoImpl(getServerAddress(), getServerPort(), getDatabaseName(), 30, 1);
    }

    public network.RequestClient getRequestClient() {
        return new network.RequestClient(getAppInfo(), getDeviceId(), false, logging.LoggerProvider.getLogger());
    }

    public TouchOperation getCurrentSession() {
        return getTouchOperation();
    }
}
