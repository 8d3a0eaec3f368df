/*
 * Helpers shared by the activity tests that talk to local test servers. pointAt fills the server
 * address, port, database name and device id in the app's settings. openEkasa goes from the tables
 * screen to the fiscal screen through the menu, and waitFor polls the main looper. The usual order
 * is: pointAt(...).commit(), build the tables screen, openEkasa, then waitFor on what a server or
 * device recorded.
 */
package sk.belvifen.casnik;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import sk.belvifen.casnik.view.tables.MainActivity;
import sk.belvifen.daldenor.architecture.framework.ui.DaldenorTestActivity;
import util.AppSettings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app's server settings at the back-office stand-in of a test.
 */
public final class StandIns {

    /**
     * The class holds only static helpers, so it cannot be instantiated.
     */
    private StandIns() {
    }

    /** The server address, port, database and device of the app's settings, still to commit. */
    public static SharedPreferences.Editor pointAt(Context app, int port) {
        // The editor is returned uncommitted so callers can add keys and commit once; until then
        // the app still reads the old values. The port is stored as text.
        return app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("pref_server_address", "127.0.0.1")
                .putString("pref_server_port", Integer.toString(port))
                .putString("pref_server_database_name", "lipa")
                .putString("pref_server_device_id", "tablet-1");
    }

    /** Opens the fiscal screen from the tables screen's menu. */
    public static DaldenorTestActivity openEkasa(MainActivity main) {
        // The click only records an intent; getNextStartedActivity pops it, and building the
        // activity from it hands the screen that intent with its extras.
        shadowOf(main).clickMenuItem(R.id.menu_main_ekasa);
        DaldenorTestActivity screen = Robolectric.buildActivity(DaldenorTestActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs the work posted to the main looper during setup before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 400 times with a 25 ms sleep between checks, about 10 s in total. Each
        // round idles the main looper so callbacks posted from worker threads run on the test
        // thread.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle lets a result that arrived during the final sleep count before the assertion
        // fails with "no answer".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer", condition.getAsBoolean());
    }
}
