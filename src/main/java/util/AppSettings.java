/*
 * Wraps the app's private SharedPreferences file and turns the stored strings into the values the
 * app uses: the port, colour resources, server connection data, and the default touch operation
 * taken from the database. getInstance builds a new reader each time, so nothing is cached and
 * every getter reads the current stored value. The only values written here are the device id and
 * the database title.
 */
package util;

import sk.belvifen.casnik.R;
import android.content.Context;
import android.content.SharedPreferences;

import app.model.TouchOperation;
import loggers.LogFormatter;
import sk.belvifen.casnik.MKCasnikApplication;

/**
 * Reads the settings the settings screens write into MK_CASNIK_SHARED_PREFS.
 */
public class AppSettings {

    /**
     * Must match the file the settings screens write to, or every getter returns its default.
     */
    public static final String PREFS_NAME = "MK_CASNIK_SHARED_PREFS";

    private final Context context;
    private final SharedPreferences preferences;

    private AppSettings(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance(Context context) {
        // The application context is used, so a reader kept by a task does not hold an activity.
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
        // An empty stored code counts as no choice, just like a missing one.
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
        // Returns the same value as getServerAddress, with no scheme or port added.
        return getServerAddress();
    }

    /**
     * The server port; 0 when none is set.
     */
    public int getServerPort() {
        return util.ValueParser.parseInt(preferences.getString("pref_server_port", null));
    }

    /**
     * This device's id at the back office, made once and kept.
     */
    public String getDeviceId() {
        String id = preferences.getString("pref_server_device_id", null);
        // Generated the first time it is asked for and saved with apply, so later calls and later
        // runs get the same UUID.
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            preferences.edit().putString("pref_server_device_id", id).apply();
        }
        return id;
    }

    public String getUsername() {
        // The device id also serves as the user name.
        return getDeviceId();
    }

    /**
     * The terminal name, sent with the bills as their description.
     */
    public String getDescription() {
        // Empty rather than null when no terminal name has been set.
        return preferences.getString("pref_server_terminal_name", "");
    }

    /**
     * Address, port and database of the server; 30 s for a call (both the back-office client and
     * the stock module's requests read their timeout from it).
     */
    public app.error2.AppInfo getAppInfo() {
        // A new AppInfo is built on every call from the current address, port and database id.
        return new app.error2.AppInfoImpl(getServerAddress(), getServerPort(),
                preferences.getString("pref_server_database_name", null), 30, 30);
    }

    public TouchOperation getCurrentSession() {
        return getTouchOperation();
    }

    /**
     * The registration code; the server screen sends it without storing it, so it stays null.
     */
    public String getAuthToken() {
        return preferences.getString("pref_server_registration", null);
    }

    /**
     * The name of the chosen database as the list shows it (its value is the database id).
     */
    public String getDatabaseName() {
        return preferences.getString("pref_server_database_title", null);
    }

    public void setDatabaseName(String name) {
        // apply writes in the background, but getDatabaseName sees the new name at once.
        preferences.edit().putString("pref_server_database_title", name).apply();
    }

    public String getDefaultOperation() {
        return preferences.getString("pref_server_default_operation", null);
    }

    /**
     * The colour resource of the navigation bar; the setting holds its name.
     */
    public int getNavigationBarColor() {
        String name = preferences.getString("pref_display_navigation_bar_color", null);
        // getIdentifier gives 0 for a name with no colour resource, and that case falls back to
        // color_primary_dark, just as a missing setting does.
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "color", context.getPackageName());
        return id != 0 ? id : R.color.color_primary_dark;
    }

    // --- address book ---

    /**
     * The scanner the address book scans with: the external scanner app, the only one there is.
     */
    public barcode.ScanConfig getScanConfig() {
        // Always returns the same value and reads no stored setting.
        return barcode.ScanConfig.SCANNER_APP;
    }

    /**
     * The code of the waiter's keyboard (UZIV_KLAVESNICE.KOD), the one of the default operation.
     */
    public String getKeyboardCode() {
        TouchOperation operation = getTouchOperation();
        return operation == null ? null : operation.getLabel();
    }

    /**
     * The same item ordered again on the last line adds to its quantity instead of a new line.
     */
    public boolean isAutoAdvance() {
        // Off unless the setting has been turned on.
        return preferences.getBoolean("pref_others_auto_advance", false);
    }
}
