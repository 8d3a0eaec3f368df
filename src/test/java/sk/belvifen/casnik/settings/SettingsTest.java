/*
 * Covers the settings activity reached from MainActivity's options menu. It checks which screens
 * each user may open, the summaries and value rules of display preferences, and a polling switch
 * that depends on the server's data version. It also runs the full local data reset. The static
 * helpers openSettings, shown, open and clickDialog are also used by ServerSettingsTest and
 * AboutActivityTest. Each of them idles the main looper after acting, so fragment transactions and
 * dialog callbacks have run before the caller looks at the result. setUp stores a server address
 * and inserts two users, of whom only user 2 is let into the resets screen.
 */
package sk.belvifen.casnik.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.account2.TaskManager;
import app.model.Area;
import app.model.User;
import app.preference.DataResetPreferencesFragment;
import app.preference.PreferencesBaseFragment;
import app.preference.ReceiptsPreferencesFragment;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.StandIns;
import sk.belvifen.casnik.view.preferences.SettingsMasterActivity;
import sk.belvifen.casnik.view.tables.MainActivity;
import backoffice.BackOffice;
import keyboard.KeyboardDefaults;
import keyboard.KeyboardPage;
import sync.task.BaseSyncTask;
import util.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MK_CASNIK_SHARED_PREFS", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // With an address stored, settings open on the root PreferencesBaseFragment and not on the
        // server screen.
        prefs.edit().putString("pref_server_address", "127.0.0.1").commit();
        app.getDaoSession().getUzivateliaDao().insert(new User(1L, "MTIzNCBKYW5h", "Jana", false, false));
        app.getDaoSession().getUzivateliaDao().insert(new User(2L, "OTk5OSBQZXRlcg==", "Peter", true, true));
    }

    /** Opens the settings through MainActivity's options menu. */
    static SettingsMasterActivity openSettings() {
        // Clicking the menu item only records an intent. The settings activity is built from that
        // intent after checking that it targets SettingsMasterActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_settings));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsMasterActivity.class.getName(), intent.getComponent().getClassName());
        SettingsMasterActivity activity = Robolectric.buildActivity(SettingsMasterActivity.class, intent).setup().get();
        // Idling lets the first fragment commit, so shown() finds it in frame_container.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Fragment shown(SettingsMasterActivity activity) {
        // Returns whatever fragment currently sits in frame_container, or null if none has been
        // added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Clicks an entry of the screen shown and returns the screen shown after it. */
    static PreferenceFragmentCompat open(SettingsMasterActivity activity, String key) {
        ((PreferenceFragmentCompat) shown(activity)).findPreference(key).performClick();
        // Fragment transactions commit on the main looper, so without idling shown() would still
        // return the previous screen. When access is refused, the same screen comes back.
        ShadowLooper.idleMainLooper();
        return (PreferenceFragmentCompat) shown(activity);
    }

    static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsOpenFromTheMenuAndOnlyTheAdminGetsTheServerAndResets() {
        MKCasnikApplication.setCurrentUserId(1);
        SettingsMasterActivity activity = openSettings();
        PreferenceFragmentCompat root = (PreferenceFragmentCompat) shown(activity);
        assertEquals(PreferencesBaseFragment.class, root.getClass());
        // The address summary shows the stored value. The unset port shows the generic summary
        // string until setText gives it a value, and then shows the value itself.
        assertEquals("127.0.0.1", root.findPreference("pref_server_address").getSummary());
        assertEquals(app.getString(R.string.pref_server_port_summary), root.findPreference("pref_server_port").getSummary());
        ((EditTextPreference) root.findPreference("pref_server_port")).setText("8080");
        assertEquals("8080", root.findPreference("pref_server_port").getSummary());

        // For user 1 the resets entry leaves the root screen in place and shows a snack bar. User
        // 2, switched in on the same activity, is let through.
        assertEquals(PreferencesBaseFragment.class, open(activity, "prefs_screen_resets").getClass());
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.prefs_access_denied), snack.getText().toString());

        MKCasnikApplication.setCurrentUserId(2);
        assertEquals(DataResetPreferencesFragment.class, open(activity, "prefs_screen_resets").getClass());
    }

    /** The full data download from a back office that reports the given server version. */
    private void download(BackOffice server, String version) throws Exception {
        // The version is planted in the server data before the sync. The wait ends only when no
        // sync task runs and that same version is stored under ServerVersion in the "1_ACS"
        // preferences.
        server.data().getJSONObject("deviceParams").put("data_verzia", version);
        TaskManager.syncContacts(app, null);
        StandIns.waitFor(() -> !BaseSyncTask.isRunning() && app.getSharedPreferences("1_ACS", Context.MODE_PRIVATE)
                .getString("ServerVersion", "").equals(version));
    }

    @Test
    public void displayAndOthersKeepTheirRules() throws Exception {
        BackOffice server = new BackOffice().start(0);
        StandIns.pointAt(app, server.port()).commit();
        // 003.100.000 is the lower of the two versions used in this test.
        download(server, "003.100.000");
        SettingsMasterActivity activity = openSettings();
        ReceiptsPreferencesFragment display = (ReceiptsPreferencesFragment) open(activity, "prefs_screen_display");
        ((ListPreference) display.findPreference("pref_display_navigation_bar_color")).setValue("color_on_secondary");
        assertEquals(Color.BLACK, activity.getWindow().getNavigationBarColor());
        EditTextPreference height = display.findPreference("pref_display_receipts_grid_height_percentage");

        // The height percentage is clamped to the range 20 to 130, and non-numbers fall back to
        // 100. "5" is stored as "20", "500" becomes "130", and "abc" becomes "100" with a matching
        // summary.
        height.setText("5");
        assertEquals("20", prefs.getString("pref_display_receipts_grid_height_percentage", null));
        height.setText("500");
        assertEquals("130", height.getText());
        height.setText("abc");
        assertEquals("100", height.getText());
        assertEquals("100", height.getSummary());

        // Back returns to the root screen, and prefs_screen_others is opened from there.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        CheckBoxPreference polling = open(activity, "prefs_screen_others").findPreference("pref_others_polling");
        // With server version 003.100.000 the first click leaves the box unchecked and shows the
        // update-needed snack bar. After downloading 003.250.000, the next click leaves it
        // checked.
        polling.performClick();
        assertFalse(polling.isChecked());
        ShadowLooper.idleMainLooper();
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.common_server_update_needed), snack.getText().toString());
        download(server, "003.250.000");
        polling.performClick();
        assertTrue(polling.isChecked());
        // This class has no @After for the server, so the test stops it itself.
        server.stop();
    }

    @Test
    public void clearingLocalDataEmptiesTheTablesAndLogsOut() {
        // Data is planted in every place the reset must clear: an area row, the current user, the
        // database title preference and the cached keyboard layout.
        app.getDaoSession().getUctyPriestoryDao().insert(new Area(null, "SALA", "Sála", "#FFE082", ""));
        MKCasnikApplication.setCurrentUserId(2);
        prefs.edit().putString("pref_server_database_title", "Reštaurácia").commit();
        KeyboardDefaults.cachedLayout = new KeyboardPage(new ArrayList<>(), 4, 3, 0, 0);
        SettingsMasterActivity activity = openSettings();
        PreferenceFragmentCompat resets = open(activity, "prefs_screen_resets");
        // This positive click answers a dialog shown on entering the resets screen. The second one
        // below confirms the clearing.
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        resets.findPreference("pref_clear_local_data").performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, app.getDaoSession().getUctyPriestoryDao().count());
        assertEquals(0, app.getDaoSession().getUzivateliaDao().count());
        assertFalse(MKCasnikApplication.hasCurrentUser());
        assertNull(AppSettings.getInstance(app).getDatabaseName());
        assertNull(KeyboardDefaults.cachedLayout);
    }
}
