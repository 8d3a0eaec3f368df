/*
 * Application class that sets up logging, the DAO session and server parameters at startup. It
 * also holds process-wide static state: the logged-in user id (-1 meaning none), a sync flag, and
 * the time the app went to the background. getDaoSession and getServerParams return null until
 * onCreate has run. A preference listener reruns the logging and startup initialization whenever
 * settings change. onActivityPaused and onActivityResumed together log the user out after a
 * background stay longer than the session time.
 */
package sk.belvifen.casnik;

import user.UserKeyboard;
import android.os.SystemClock;
import app.server.ServerParams;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;

import app.base.BaseApplication;
import app.database.DaoMaster;
import app.database.DaoSession;
import app.database.upgrade.DatabaseHelper;
import app.account2.SnackHelper;

import util.AppSettings;

import loggers.LogFormatter;

import logging.CachedLoggerFactory;
import logging.LoggerConfig;
import logging.LoggerProvider;

import app.startup.StartupInitializer;

public class MKCasnikApplication extends BaseApplication {

    /**
     * -1 means no user is logged in; hasCurrentUser and isLoggedIn test against it.
     */
    private static long currentUserId = -1;
    /**
     * Changed only through markSyncInProgress and clearSyncInProgress and read through
     * isSyncInProgress.
     */
    private static boolean syncInProgress = false;

    public DaoSession daoSession;

    private ServerParams serverParams;

    public static void clearSyncInProgress() {
        syncInProgress = false;
    }

    public static void markSyncInProgress() {
        syncInProgress = true;
    }

    /**
     * Returns true when the caller should stop, because the server version is unknown or older
     * than expected, and shows a snackbar in those cases. It needs the application context to be
     * this class, and onCreate to have set serverParams.
     */
    public static boolean checkServerVersion(Activity activity, String expectedServerVersion) {
        final MKCasnikApplication instance = getApp(activity);
        final String serverVersion = instance.serverParams.getServerVersion();
        if (serverVersion == null) {
            showErrorDialog(activity, R.string.common_server_version_unknown, R.string.common_server_version_unknown_msg);
            return true;
        }
        // Versions are compared part by part, numerically where both parts are numbers.
        if (compareVersions(serverVersion, expectedServerVersion) < 0) {
            showErrorDialog(activity, R.string.common_server_update_needed, R.string.common_server_update_needed_msg);
            return true;
        }
        return false;
    }

    private static int compareVersions(String a, String b) {
        // The dot is escaped because split takes a regex.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // The shorter version is padded with "0" parts, so "1.2" equals "1.2.0". Numeric parts
        // compare as numbers: "1.10" against "1.9" compares 10 with 9 and is greater.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                // If either part is not a number, the parts compare as strings, so "2a" against
                // "10" is greater because '2' sorts after '1'.
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public static MKCasnikApplication getApp(Context context) {
        // Throws ClassCastException if the application object is not this class.
        return ((MKCasnikApplication) context.getApplicationContext());
    }

    public static long getCurrentUserId() {
        return currentUserId;
    }

    private void initLogging() {
        // These defaults (logcat, no file output) stay in effect when AppSettings.getInstance
        // returns null.
        LogFormatter type = LogFormatter.LOGCAT;
        boolean logToFile = false;
        final AppSettings settings = AppSettings.getInstance(this);
        
        if (settings != null) {
            type = settings.getLogType();
            logToFile = settings.isFileLoggingEnabled();
        }

        // Ten log files are kept only when file logging is on; otherwise 0.
        int filesToKeep = logToFile ? 10 : 0;
        final LoggerConfig config = new LoggerConfig(type, filesToKeep, getFilesDir(), logToFile);
        // Replaces the static factory each time, so a rerun from settingsListener installs a
        // factory built from the new config.
        LoggerProvider.factory = new CachedLoggerFactory(config);
    }

    public static boolean isSyncInProgress() {
        return syncInProgress;
    }

    public static boolean hasCurrentUser() {
        return currentUserId != -1;
    }

    public static void setCurrentUserId(long id) {
        currentUserId = id;
    }

    public static void clearCurrentUser() {
        currentUserId = -1;
    }

    private void initDatabase() {
        DatabaseHelper helper = new DatabaseHelper(this, "example-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        // daoSession stays null until onCreate reaches this step.
        daoSession = new DaoMaster(db).newSession();
    }

    /**
     * The messageId resource is shown as the snackbar's action label, next to the title text.
     */
    private static void showErrorDialog(Activity activity, int titleId, int messageId) {
        new SnackHelper.SnackBuilder(activity)
                .setDuration(Snackbar.LENGTH_LONG)
                .setLevelColor(1)
                .setTextRes(titleId)
                .setActionRes(messageId)
                .show();
    }

    public void clearDatabase() {
        DaoSession daoSession = getDaoSession();
        // All deletes share one transaction: if any of them throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the deletes back.
        daoSession.getDatabase().beginTransaction();
        try {
            daoSession.clearDaoCaches();
            daoSession.getCennikRestDao().deleteAll();
            daoSession.getDotykOperacieDao().deleteAll();
            daoSession.getSortimentyDao().deleteAll();
            daoSession.getUzivKlavesniceDao().deleteAll();
            daoSession.getUctyDao().deleteAll();
            daoSession.getUctyKodyDao().deleteAll();
            daoSession.getUctyPohybyDao().deleteAll();
            daoSession.getUctyPriestoryDao().deleteAll();
            daoSession.getJedalnyListokDao().deleteAll();
            daoSession.getJedalnyListokKodyDao().deleteAll();
            daoSession.getUzivateliaDao().deleteAll();
            daoSession.getDatabase().setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction is always closed, whether it commits or rolls
            // back.
            daoSession.getDatabase().endTransaction();
        }
    }

    public ServerParams getServerParams() {
        return serverParams;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        // Order: logging, database, server params, default preferences, then StartupInitializer
        // with false. The listener is registered last, so the default values written above are in
        // place before it can fire.
        initLogging();
        initDatabase();
        serverParams = new ServerParams(this, "mk_casnik_server_params");

        // With readAgain false, PreferenceManager writes the defaults only if it has never set
        // them before.
        PreferenceManager.setDefaultValues(this, AppSettings.PREFS_NAME, MODE_PRIVATE, R.xml.preferences_bundle, false);
        StartupInitializer.init(this, false);
        // SharedPreferences keeps change listeners weakly, so the field's strong reference is what
        // keeps this lambda registered.
        getSharedPreferences(AppSettings.PREFS_NAME, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(settingsListener);
    }

    /**
     * When the last activity of the app was paused, 0 while one is in front.
     */
    private static long pausedAt;

    /**
     * Set by the instance initializer during construction, before onCreate, and read by
     * onActivityResumed.
     */
    private static MKCasnikApplication instance;

    {
        instance = this;
    }

    public static void onActivityPaused() {
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so the
        // measured gap stays correct.
        pausedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Logs the waiter out when the app stayed in the background longer than the session time.
     */
    public static void onActivityResumed() {
        int minutes = UserKeyboard.getSessionTime(instance);
        // Example: a session time of 5 minutes gives 300000 ms, so a background stay of 301 s logs
        // the user out. pausedAt of 0 or minutes of 0 or less skips the check. The L suffix keeps
        // the multiplication in long.
        if (pausedAt > 0 && minutes > 0 && SystemClock.elapsedRealtime() - pausedAt > minutes * 60_000L) {
            clearCurrentUser();
        }
        // Reset so a later resume without a new pause does not measure against an old timestamp.
        pausedAt = 0;
    }

    public static boolean isLoggedIn() {
        return hasCurrentUser();
    }

    /**
     * Diagnostic data (logging to the file) and the back-office connection take effect as soon as
     * the settings change.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener settingsListener = (preferences, key) -> {
        // Any key change reruns both steps, passing true to StartupInitializer.init where onCreate
        // passed false.
        initLogging();
        StartupInitializer.init(this, true);
    };
}
