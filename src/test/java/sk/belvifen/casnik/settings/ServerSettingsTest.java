/*
 * Tests the server and database settings screen against a BackOffice server started for each test.
 * The server's port is written into shared preferences. setUp inserts two users, makes user 2
 * current, and stores the port, database name and device id with the snack-bar suppression flag
 * turned on. openServerScreen writes the address last and reaches the server screen through
 * SettingsTest's navigation helpers. The tests cover which screen each user gets without an
 * address, connection and registration feedback, and filling the database and operation lists from
 * the server. Answers arriving off the main thread are awaited with StandIns.waitFor.
 */
package sk.belvifen.casnik.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.model.User;
import app.preference.PreferencesBaseFragment;
import app.preference.ServerPreferencesFragment;
import backoffice.BackOffice;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.preferences.SettingsMasterActivity;
import util.AppSettings;

import static org.junit.Assert.assertEquals;
import static sk.belvifen.casnik.StandIns.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server and database screen against the back-office stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingsTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE);
    private BackOffice server;

    @Before
    public void setUp() throws Exception {
        server = new BackOffice().start(0);
        // User 2 has both boolean flags true and is made current below. User 1 is switched in only
        // where a refusal is expected.
        app.getDaoSession().getUzivateliaDao().insert(new User(1L, "MTIzNCBKYW5h", "Jana", false, false));
        app.getDaoSession().getUzivateliaDao().insert(new User(2L, "OTk5OSBQZXRlcg==", "Peter", true, true));
        MKCasnikApplication.setCurrentUserId(2);
        // The no-snack-bar flag starts true. The first test turns it off because it needs to read
        // the access-denied snack bar.
        prefs.edit().putString("pref_server_port", Integer.toString(server.port()))
                .putString("pref_server_database_name", "lipa")
                .putString("pref_server_device_id", "tablet-1")
                .putBoolean("pref_display_common_no_snack_bar", true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ServerPreferencesFragment openServerScreen() {
        // With an address stored, settings open on the root screen, and prefs_screen_server_db is
        // clicked from there.
        prefs.edit().putString("pref_server_address", "127.0.0.1").commit();
        return (ServerPreferencesFragment) SettingsTest.open(SettingsTest.openSettings(), "prefs_screen_server_db");
    }

    /**
     * Reads the text of the given view in the most recently shown dialog.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAServerAddressTheAdminGetsTheServerScreenAndAWaiterIsRefused() {
        // No address is stored in this test. User 1 then stays on the root screen with an
        // access-denied snack bar, while user 2 is put straight on the server screen.
        prefs.edit().putBoolean("pref_display_common_no_snack_bar", false).commit();
        MKCasnikApplication.setCurrentUserId(1);
        SettingsMasterActivity activity = SettingsTest.openSettings();
        assertEquals(PreferencesBaseFragment.class, SettingsTest.shown(activity).getClass());
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.prefs_access_denied), snack.getText().toString());

        MKCasnikApplication.setCurrentUserId(2);
        // The device id summary is formatted with the "tablet-1" stored in setUp.
        ServerPreferencesFragment screen = (ServerPreferencesFragment) SettingsTest.shown(SettingsTest.openSettings());
        assertEquals(app.getString(R.string.pref_server_device_id_summary_with_id, "tablet-1"),
                screen.findPreference("pref_server_device_id").getSummary());
    }

    @Test
    public void connectionTestAndRegistrationReportTheServersAnswer() throws Exception {
        ServerPreferencesFragment screen = openServerScreen();
        // Success is shown in a snack bar, so the condition checks both that the view exists and
        // its text.
        screen.findPreference("pref_server_test").performClick();
        waitFor(() -> {
            TextView snack = screen.getActivity().findViewById(com.google.android.material.R.id.snackbar_text);
            return snack != null && app.getString(R.string.pref_server_test_connection_success).equals(snack.getText().toString());
        });

        // With the server stopped, the same click must end in an alert dialog whose title is the
        // connection error string.
        server.stop();
        screen.findPreference("pref_server_test").performClick();
        waitFor(() -> app.getString(R.string.pref_server_test_connection_error).equals(dialogText(androidx.appcompat.R.id.alertTitle)));

        // The new instance may report a different port, so the port is written to preferences
        // again before registering.
        server = new BackOffice().start(0);
        prefs.edit().putString("pref_server_port", Integer.toString(server.port())).commit();
        EditTextPreference registration = screen.findPreference("pref_server_registration");
        // callChangeListener runs the registration handler with "1111" without a dialog. After the
        // server refuses the code, the summary turns into the error string and the dialog message
        // shows the server's own text.
        registration.callChangeListener("1111");
        waitFor(() -> app.getString(R.string.pref_server_registration_error).equals(registration.getSummary()));
        assertEquals("Nesprávny registračný kód", dialogText(android.R.id.message));
    }

    @Test
    public void databaseListAndDefaultOperationFillFromTheServer() throws Exception {
        ServerPreferencesFragment screen = openServerScreen();

        ListPreference databases = screen.findPreference("pref_server_database_name");
        // The entries are null until the list has been loaded after the click, which is what the
        // waitFor condition waits on.
        databases.performClick();
        waitFor(() -> databases.getEntries() != null);
        assertEquals(Arrays.asList("Cvičná databáza", "Reštaurácia U Lipy"), Arrays.asList(databases.getEntries()));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picking row 0 stores the entry value "cvicna", while AppSettings and the summary show
        // the entry title instead.
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cvicna", prefs.getString("pref_server_database_name", null));
        assertEquals("Cvičná databáza", AppSettings.getInstance(app).getDatabaseName());
        assertEquals("Cvičná databáza", databases.getSummary());

        // The database is set back to "lipa" before loading operations. The two operations
        // returned are also saved locally, as the DAO count shows.
        prefs.edit().putString("pref_server_database_name", "lipa").commit();
        ListPreference operations = screen.findPreference("pref_server_default_operation");
        operations.performClick();
        waitFor(() -> operations.getEntries() != null);
        assertEquals(Arrays.asList("Bar", "Čašník"), Arrays.asList(operations.getEntries()));
        assertEquals(2, app.getDaoSession().getDotykOperacieDao().count());
    }
}
