/*
 * Runs the app in Robolectric against a local back office server started on a free port, following
 * activity hand-overs from the launcher entry. The app's stored server settings are pointed at
 * that server first. Then each launch intent is built into an activity, and the next one started
 * is taken, until none is left. Finally the last activity's visible text views are printed, depth
 * first.
 */
package sk.belvifen.casnik;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as a device would (the application class, then the manifest's
 * launcher activity and whatever it hands over to) and prints what the screen shows.
 * Run with: mvn -B -q test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
        // the back-office stand-in, reached through the app's own server settings
        backoffice.BackOffice server = new backoffice.BackOffice().start(0);
        // The settings are saved with commit(), which writes before returning, so the first
        // activity already reads the local address and port.
        app.getSharedPreferences(util.AppSettings.PREFS_NAME, android.content.Context.MODE_PRIVATE).edit()
                .putString("pref_server_address", "127.0.0.1")
                .putString("pref_server_port", Integer.toString(server.port()))
                .putString("pref_server_database_name", "lipa")
                .putString("pref_server_device_id", "runner")
                .commit();
        System.out.println("Back office: http://127.0.0.1:" + server.port() + backoffice.BackOffice.PATH);
        // The package manager's launch intent names the activity the manifest marks as the
        // launcher, just as a device starts it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each round builds the named activity through its full lifecycle and lets the main looper
        // run its posted work. It then moves on to whatever activity that one started, so splash
        // or login hand-overs are followed until nothing new is started.
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            // The next started activity is taken from the application, so starts made from any
            // activity count.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // A finishing marker shows that the top activity is closing itself even though nothing
        // replaced it.
        System.out.println("On top: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // Returning on a hidden view skips its whole subtree, so only what a user would see is
        // printed.
        if (!view.isShown()) {
            return;
        }
        // Views whose text is empty are passed over, but their children are still visited if they
        // are groups.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
