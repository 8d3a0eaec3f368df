/*
 * Drives the eKasa form screens under Robolectric against a BackOffice HTTP server that each test
 * starts on 127.0.0.1. Every test checks up to three effects of a form: the status text
 * (printed()), the number of rows in the local receipt journal (journal()) and the cash total read
 * back from the server (standInCash()). A test first calls open(), which writes a preference and
 * opens eKasa from MainActivity. It then uses press() to leave the home fragment for a form and
 * type() and send() to fill and submit it. waitFor() polls until the background work settles. The
 * helpers all read the activity field, so they work only after open().
 */
package sk.belvifen.daldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.SecureRandom;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.daldenor.DaldenorClient;
import backoffice.BackOffice;
import cashdesk.protocol.XmlRequestBuilder;
import cashdesk.protocol.XmlWriter;
import datasnap.DatasnapHttpTransport;
import logging.LoggerProvider;
import rest.RestClient;
import daldenor.core.ServiceLocator;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.StandIns;
import sk.belvifen.casnik.view.tables.MainActivity;
import sk.belvifen.daldenor.architecture.framework.database.DaldenorDatabase;
import sk.belvifen.daldenor.architecture.framework.ui.DaldenorTestActivity;
import sk.belvifen.daldenor.feature.home.HomeFragment;
import util.AppSettings;

/**
 * The fiscal forms opened from the eKasa home screen, on the emulator device (a fresh install) and
 * the back-office stand-in: what is printed, kept in the journal and sent, and what is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FiscalFormsTest {

    /**
     * Robolectric's application, whose shared preferences the app reads, so settings written
     * through it reach the activity built later.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private BackOffice server;
    /**
     * Assigned only by open(); until then it is null and every view helper below would throw.
     */
    private DaldenorTestActivity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; port() reports the real one, which is then
        // written into the settings.
        server = new BackOffice().start(0);
        // The port is stored as a String. commit() writes synchronously, so the values are in
        // place before MainActivity is built.
        app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("pref_server_address", "127.0.0.1")
                .putString("pref_server_port", Integer.toString(server.port()))
                .putString("pref_server_database_name", "lipa")
                .commit();
        MKCasnikApplication.setCurrentUserId(1);
    }

    @After
    public void stopServer() {
        // Stopping frees the port and the server thread; each test's @Before starts a new server.
        server.stop();
    }

    /** Opens eKasa from the tables' menu; the back office's "record transfers" shows the balance form. */
    private void open(boolean balanceForm) {
        // The flag goes into a preferences file named after the company id, e.g. company 3 gives
        // "3_ACS". It is written before MainActivity is built below.
        String company = String.valueOf(MKCasnikApplication.getApp(app).getServerParams().getCompanyId());
        app.getSharedPreferences(company + "_ACS", Context.MODE_PRIVATE).edit().putBoolean("daldenor_evidovatprenosy", balanceForm).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity = StandIns.openEkasa(main);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 400 rounds advances the main looper by 20 ms and sleeps 10 ms of real
        // time, so HTTP and database threads can finish. The wait is at most about 4 s of real
        // time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // A condition still false after the loop fails the test here, rather than letting it go on
        // with stale state.
        assertTrue(condition.getAsBoolean());
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The nav host's first child is taken as the current screen; with no child this throws
        // instead of returning null.
        return host.getChildFragmentManager().getFragments().get(0);
    }

    private void press(int button) throws InterruptedException {
        activity.findViewById(button).performClick();
        // Waiting for bound() as well keeps type() from writing into a form whose view model is
        // not set yet.
        waitFor(() -> !(screen() instanceof HomeFragment) && bound(screen()));
    }

    /** The form's binding has its view model, which some forms get only once their document is loaded. */
    private static boolean bound(Fragment form) {
        ViewDataBinding binding = form.getView() == null ? null : DataBindingUtil.getBinding(form.getView());
        // Walks the generated binding class and its superclasses, because the viewModel field may
        // be declared on a parent class. The first class that has the field decides the result.
        for (Class<?> type = binding == null ? null : binding.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField("viewModel");
                // The field need not be public, so access is opened before reading it.
                field.setAccessible(true);
                return field.get(binding) != null;
            } catch (NoSuchFieldException e) {
                // declared on a super class
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // With no binding, or no viewModel field anywhere in the chain, a form counts as ready
        // once it has a view; without a view it never does.
        return form.getView() != null;
    }

    private void type(int input, String text) {
        ((EditText) activity.findViewById(input)).setText(text);
    }

    private void send(int input) {
        ((EditText) activity.findViewById(input)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Runs what was posted on the main thread within 50 ms, but does not wait for network or
        // database work; callers that need that use waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private CharSequence error(int input) {
        // The cast expects the EditText two levels below its TextInputLayout; any other nesting
        // throws ClassCastException.
        return ((TextInputLayout) activity.findViewById(input).getParent().getParent()).getError();
    }

    private String printed() {
        String text = ServiceLocator.instance.getStatusText().getValue();
        // Null becomes "" so that startsWith and matches never hit a null. An empty result also
        // serves as "nothing printed" in depositAndWithdrawal.
        return text == null ? "" : text;
    }

    private int journal() {
        return DaldenorDatabase.getInstance(app).receiptDao().countReceipts();
    }

    /** Sends a cash transfer from its form (it leaves the journal once sent); gives the change of the stand-in's cash. */
    private double transfer(int tab, String amount) throws InterruptedException {
        // Taken before the form opens. The wait below expects the count to come back to this value
        // once the document has been sent.
        int before = journal();
        press(tab);
        // Read after the form is open but before it is submitted, so the difference covers only
        // this transfer.
        double sent = standInCash();
        type(R.id.saleIdInput, amount);
        // The amount goes into saleIdInput and the literal "Hotovosť" into transferIdInput; the
        // tests rely on exactly these inputs.
        type(R.id.transferIdInput, "Hotovosť");
        send(R.id.transferIdInput);
        // All three must hold: the journal is back to its old count, the server's cash has
        // changed, and the home screen is shown again. A transfer that leaves the cash unchanged
        // would time out here.
        waitFor(() -> journal() == before && standInCash() != sent && screen() instanceof HomeFragment);
        // Example: for a deposit of 50 the server cash goes from 0 to 50 and this returns 50; for
        // a withdrawal of 20 it returns -20.
        return standInCash() - sent;
    }

    /** The cash of the documents the stand-in has been sent today. */
    private double standInCash() {
        // A new client is built on every call against the current server port, and the first
        // element of fetchSums() is taken as the cash figure.
        RestClient url = RestClient.Factory.create("127.0.0.1", server.port(), "/datasnap/rest/TMKsoftMethods", LoggerProvider.getLogger());
        return new DaldenorClient(new DatasnapHttpTransport(url, 0, 0, "T1", 5000), new SecureRandom(), new XmlRequestBuilder(new XmlWriter()))
                .fetchSums().getValue().getFirst();
    }

    @Test
    public void depositAndWithdrawal() throws Exception {
        open(false);
        press(R.id.depositTab);
        // Submits the empty form. Both inputs must show an error and nothing may be printed.
        send(R.id.transferIdInput);
        assertNotNull(error(R.id.saleIdInput));
        assertNotNull(error(R.id.transferIdInput));
        assertEquals("", printed());
        // Goes back to the home screen, because transfer() starts by pressing a tab that is found
        // there.
        activity.onSupportNavigateUp();
        waitFor(() -> screen() instanceof HomeFragment);

        // The delta 0.001 absorbs floating-point error in the difference of two doubles.
        assertEquals(50, transfer(R.id.depositTab, "50"), 0.001);
        assertTrue(printed().startsWith("Vklad"));
        assertEquals(-20, transfer(R.id.withdrawalTab, "20"), 0.001);
        assertTrue(printed().startsWith("Výber"));
    }

    @Test
    public void invoicePaidInCashIsRoundedToFiveCents() throws Exception {
        open(false);
        press(R.id.invoiceTab);
        // Read before the form is submitted, so the difference checked at the end is this invoice
        // alone.
        double sent = standInCash();
        type(R.id.HOLDER, "23.42");
        type(R.id.EXPIRY, "1234");
        send(R.id.EXPIRY);
        // Counted after send() but before a payment method is chosen, so the wait below sees the
        // journal back at this count.
        int before = journal();
        AlertDialog methods = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the item at position 1 of the method list; the rounding asserted below holds only
        // for that choice.
        methods.getListView().performItemClick(null, 1, 1);
        waitFor(() -> journal() == before && standInCash() != sent && screen() instanceof HomeFragment);
        // (?s) lets .* span lines, and " +" allows any number of spaces. 23.42 lies 0.02 from
        // 23.40 and 0.03 from 23.45, so it prints as 23.40.
        assertTrue(printed().matches("(?s).*Úhrada: +23.40\n.*"));
        // The server is sent the rounded 23.40, not the typed 23.42.
        assertEquals(23.40, standInCash() - sent, 0.001);
    }

    @Test
    public void balanceFormWithdrawsTakingsAndCarryThenPrintsZ() throws Exception {
        // true turns on the balance form, so startButton opens it instead of the plain closure.
        open(true);
        // Deposits 100 so the takings shown are not zero; the returned change is not needed.
        transfer(R.id.depositTab, "100");
        press(R.id.startButton);
        TextView takingsCash = activity.findViewById(R.id.fiftheDateValue);
        // Waits until fiftheDateValue shows a loaded value other than "0.00".
        waitFor(() -> takingsCash.getText().length() > 0 && !"0.00".contentEquals(takingsCash.getText()));
        double cash = Double.parseDouble(takingsCash.getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        // One more than the takings shown, e.g. 100.0 gives "101.0". It must be refused with an
        // error on CASH and no new dialog.
        type(R.id.CASH, String.valueOf(cash + 1));
        send(R.id.CHECK);
        assertNotNull(error(R.id.CASH));
        // Dialogs are compared by identity, so this holds only if no dialog at all was created.
        assertEquals(before, ShadowDialog.getLatestDialog());

        int documents = journal();
        type(R.id.CASH, "30");
        // Typing 30 must update fiftheDateValue to cash minus 30, e.g. 100.00 gives "70.00".
        // Locale.US keeps a dot as the separator whatever the default locale is.
        waitFor(() -> String.format(Locale.US, "%.2f", cash - 30).contentEquals(takingsCash.getText()));
        send(R.id.CHECK);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> printed().startsWith("DENNÁ UZÁVIERKA"));
        // The daily closure leaves the journal's row count as it was before CASH was set to 30.
        assertEquals(documents, journal());
    }

    @Test
    public void sentTransferIsNotSentAgainByTheNextReport() throws Exception {
        open(false);
        // Read before the transfer, so the final difference includes both the transfer and the
        // report.
        double sent = standInCash();
        transfer(R.id.depositTab, "50");
        // Clicked directly, not through press(), because the report keeps the home screen shown.
        activity.findViewById(R.id.resetButton).performClick();
        waitFor(() -> printed().contains("PREHĽADOVÁ UZÁVIERKA"));
        // Exactly 50: had the report sent the deposit again, the difference would be 100.
        assertEquals(50, standInCash() - sent, 0.001);
    }

    @Test
    public void registerLocationAsAddressOrNote() throws Exception {
        open(false);
        press(R.id.locationTab);
        type(R.id.nameInput, "Hlavná");
        type(R.id.phoneInput, "12");
        type(R.id.countryInput, "Nitra");
        type(R.id.zipInput, "94901");
        type(R.id.streetInput, "1234");
        // Submits the address variant from the last input; the test then expects a return to home.
        send(R.id.streetInput);
        waitFor(() -> screen() instanceof HomeFragment);

        press(R.id.locationTab);
        // Choosing the note variant must hide nameInput's enclosing layout, two levels up.
        activity.findViewById(R.id.noteRadio).performClick();
        View nameLayout = (View) activity.findViewById(R.id.nameInput).getParent().getParent();
        waitFor(() -> nameLayout.getVisibility() == View.GONE);
        shadowOf(activity).clickMenuItem(R.id.actionConfirm);
        // Confirming with cityInput empty must put an error on it and keep the form open.
        waitFor(() -> error(R.id.cityInput) != null);
        type(R.id.cityInput, "Terasa pri vchode");
        shadowOf(activity).clickMenuItem(R.id.actionConfirm);
        waitFor(() -> screen() instanceof HomeFragment);
        // Robolectric clears dialogs between tests, so null means neither variant showed any
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
