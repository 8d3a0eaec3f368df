/*
 * Checks the eKasa home screen itself: which buttons it shows, the report text each one brings up,
 * and the messages shown when the server answers with an error or cannot be reached. openScreen()
 * starts a new BackOffice on a free port, points the app's settings at it and opens eKasa from
 * MainActivity. press() and enter() click a button or confirm an input dialog, wait for the next
 * dialog and return its message text for the assertions.
 */
package sk.belvifen.daldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sk.belvifen.casnik.StandIns.waitFor;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backoffice.BackOffice;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.StandIns;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.tables.MainActivity;
import sk.belvifen.daldenor.architecture.framework.ui.DaldenorTestActivity;

/**
 * The eKasa screen opened from the tables' menu, on the emulator device (a fresh install) and the
 * back-office stand-in: its buttons, the reports the emulator prints, and the error dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class FiscalHomeTest {

    /**
     * The cast expects the test application to be MKCasnikApplication; any other class throws
     * here.
     */
    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    private BackOffice server;
    private DaldenorTestActivity screen;

    @Before
    public void openScreen() throws Exception {
        server = new BackOffice().start(0);
        // Gets the real port chosen by start(0) and commits the settings before MainActivity is
        // built.
        StandIns.pointAt(app, server.port())
                                .commit();
        MKCasnikApplication.setCurrentUserId(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = StandIns.openEkasa(main);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Clicks a button of the home screen and waits for the dialog that follows. */
    private String press(int button) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(button).performClick();
        // A button counts as done only when a different dialog, compared by identity, is showing.
        // A button that reuses the same dialog would time out.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // A dialog without a standard message view, such as an input dialog, gives "".
        return message == null ? "" : message.getText().toString();
    }

    /** Types into the input dialog a button opened and confirms it. */
    private String enter(String value) throws InterruptedException {
        // Assumes the newest dialog is the input dialog the previous press() opened, with an
        // EditText with id inputText.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText text = input.findViewById(R.id.inputText);
        text.setText(value);
        Dialog before = input;
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Throws NullPointerException if the answering dialog has no standard message view.
        return message.getText().toString();
    }

    @Test
    public void reportsArePrintedByTheEmulator() throws Exception {
        for (int id : new int[]{R.id.startButton, R.id.resetButton, R.id.textInputButton, R.id.intInputButton, R.id.clearButton,
                R.id.reloadButton, R.id.refreshButton, R.id.depositTab, R.id.withdrawalTab, R.id.invoiceTab, R.id.locationTab}) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
        // With the plain settings of this test, posDailyButton must stay hidden while all the
        // buttons above are shown.
        assertEquals(View.GONE, screen.findViewById(R.id.posDailyButton).getVisibility());

        assertTrue(press(R.id.resetButton).contains("PREHĽADOVÁ UZÁVIERKA"));
        // startButton first asks for confirmation; the message returned by press() is not checked.
        press(R.id.startButton);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Dialog before = confirm;
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .contains("DENNÁ UZÁVIERKA č. 1"));

        press(R.id.textInputButton);
        // Entering 1 must bring back the text of closure number 1 printed just before.
        assertTrue(enter("1").contains("DENNÁ UZÁVIERKA č. 1"));
        press(R.id.intInputButton);
        assertTrue(enter("5").contains("INTERVALOVÁ UZÁVIERKA"));
        assertTrue(press(R.id.reloadButton).contains("INFO"));
        // (?s) lets .* span lines; "=+" takes the run of equals signs after the device title,
        // which must be followed by a line starting "OK: ".
        assertTrue(press(R.id.refreshButton).matches("(?s).*STAV.*ZARIADENIE EKASA =+\nOK: .*"));

        // depositTab navigates instead of opening a dialog, so it is clicked directly and the nav
        // controller's destination is checked.
        screen.findViewById(R.id.depositTab).performClick();
        NavController nav = ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.transferFormFragment);
        assertEquals(R.id.transferFormFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void backOfficeErrorsShowTheirDialogs() throws Exception {
        // data() is the server's live JSON object, so this value applies to the calls that follow.
        // The message expected afterwards is compared exactly.
        server.data().put("daldenor_status", -1);
        assertEquals("Chyba komunikácie so serverom: Nie je definované chránené dátové úložisko", press(R.id.resetButton));

        // With the server stopped, the same button must show the connection-failure text instead.
        server.stop();
        assertEquals("Nepodarilo sa pripojiť k serveru.", press(R.id.resetButton));
    }
}
