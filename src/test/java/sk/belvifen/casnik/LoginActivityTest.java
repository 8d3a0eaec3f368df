/*
 * Drives the PIN login screen under Robolectric against users written through the app's DAO
 * session. Each test starts logged out with two users whose stored PIN is the Base64 of the
 * digits, a space and the login name. typePin builds a fresh activity with the digits already
 * typed, and the test then submits by button or keyboard action. It checks the current user id,
 * the next started activity and whether the login screen finishes. The last test empties the users
 * table and expects the screen to pass straight on to the tables screen.
 */
package sk.belvifen.casnik;

import android.content.Intent;
import android.util.Base64;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.User;
import sk.belvifen.casnik.view.LoginActivity;
import sk.belvifen.casnik.view.tables.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    private User jana;

    @Before
    public void setUp() {
        // The current user is static state on the application class, so it is cleared first to
        // make every test start with no one logged in.
        MKCasnikApplication.clearCurrentUser();
        // NO_WRAP keeps a trailing newline out of the stored value. The tests expect typing only
        // the digits before the space to select this user. The id passed as null is filled in by
        // insert, which is why the object is kept in a field for the comparison later.
        jana = new User(null, Base64.encodeToString("1234 Jana".getBytes(), Base64.NO_WRAP), "Jana", false, false);
        app.getDaoSession().getUzivateliaDao().insert(jana);
        // The second user, with both flags set, is the one the keyboard test logs in with 9999.
        app.getDaoSession().getUzivateliaDao().insert(
                new User(null, Base64.encodeToString("9999 Peter".getBytes(), Base64.NO_WRAP), "Peter", true, true));
    }

    /**
     * setup() creates, starts and resumes the activity, so the field exists and only text is set
     * here; nothing is submitted yet.
     */
    private LoginActivity typePin(String pin) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.input_password);
        field.setText(pin);
        return activity;
    }

    @Test
    public void rightPinLogsTheWaiterInAndOpensTheTables() {
        LoginActivity activity = typePin("1234");
        activity.findViewById(R.id.btn_login).performClick();

        // insert wrote the generated id back into the object, so its unboxed value must equal the
        // logged-in id.
        assertEquals((long) jana.getId(), MKCasnikApplication.getCurrentUserId());
        // getNextStartedActivity pops the intent the shadow application recorded for
        // startActivity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPinShakesAndSelectsTheField() {
        // Three digits match neither stored PIN, so the login must be refused.
        LoginActivity activity = typePin("123");
        activity.findViewById(R.id.btn_login).performClick();

        EditText field = activity.findViewById(R.id.input_password);
        assertFalse(MKCasnikApplication.hasCurrentUser());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // On a refused PIN the field carries an animation and its whole text, positions 0 to 3 of
        // "123", is selected, so the next typed digits replace the wrong ones.
        assertNotNull(field.getAnimation());
        assertEquals(0, field.getSelectionStart());
        assertEquals(3, field.getSelectionEnd());
    }

    @Test
    public void keyboardActionLogsIn() {
        LoginActivity activity = typePin("9999");
        EditText field = activity.findViewById(R.id.input_password);
        // IME_ACTION_GO must take the same login path as the button, here with the second user's
        // digits.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);

        assertTrue(MKCasnikApplication.hasCurrentUser());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutUsersTheLoginIsSkippedOnce() {
        // With the users table empty, merely setting up the activity already decides the outcome;
        // nothing is typed.
        app.getDaoSession().getUzivateliaDao().deleteAll();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertFalse(MKCasnikApplication.hasCurrentUser());
        // The first call pops the one recorded intent, and the null from the second shows the
        // tables screen was started exactly once.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
