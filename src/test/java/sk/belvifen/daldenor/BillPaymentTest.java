/*
 * Robolectric tests pay back office bills on the eKasa payment screen and then inspect what the
 * device received. openScreen starts BackOffice and Ekasa on port 0, so each takes a free port
 * that port() reads back. It then adds a second open bill to the server data, stores the device
 * type and address in the company's preferences, points the app at the server, synchronises from
 * MainActivity until bill S1 is stored and opens the eKasa screen. Tests read the device's
 * documents and the server's closed bills, and stop shuts both down after each test.
 */
package sk.belvifen.daldenor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sk.belvifen.casnik.StandIns.waitFor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backoffice.BackOffice;
import ekasa.Ekasa;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.StandIns;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.tables.MainActivity;
import sk.belvifen.daldenor.architecture.framework.ui.DaldenorTestActivity;
import store.ReceiptStore;

/**
 * Bills paid from the eKasa's bill payment screen on the QR-code eKasa stand-in (set in the device
 * parameters, card terminal off): the back office hands each bill's lines over and the device
 * registers the payment; a device error leaves the payment pending, and the home screen resumes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    /**
     * Both are created fresh for each test and stopped after it, so documents and data never carry
     * over between tests.
     */
    private BackOffice server;
    private Ekasa device;
    private MainActivity main;
    private DaldenorTestActivity screen;

    @Before
    public void openScreen() throws Exception {
        server = new BackOffice().start(0);
        device = new Ekasa().start(0);
        // a second open bill beside 1001 (S2, 2 x Pivo 3.60)
        JSONObject tables = server.data().getJSONObject("tables");
        // Bill 1002 on table S1 totals 1.20 and has one movement, one Kofola at 1.20, so the
        // payment list shows two rows.
        tables.getJSONArray("sucty").put(new JSONArray("['1002','14.12.2026 11:40:00','S1','','1.20','1','','H']"));
        tables.getJSONArray("suctypohyby").put(new JSONArray("['1002','5002','1','102','Kofola 0,3l','1','ks','1.20','1.20','']"));
        // The preferences file name is built from the company id; the port entry holds the
        // device's host and port together.
        app.getSharedPreferences(app.getServerParams().getCompanyId() + "_ACS", Context.MODE_PRIVATE).edit()
                .putString("daldenor_typchdu", "MOB_QRCODE").putString("daldenor_port", "127.0.0.1:" + device.port()).commit();
        StandIns.pointAt(app, server.port())
                                .commit();
        MKCasnikApplication.setCurrentUserId(1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Synchronisation finishes asynchronously, so waitFor holds the setup until bill S1 is
        // stored, and only then does the eKasa screen open.
        shadowOf(main).clickMenuItem(R.id.menu_main_synchronization);
        waitFor(() -> ReceiptStore.findByCode(app, "S1").size() == 1);
        openEkasa();
    }

    private void openEkasa() {
        screen = StandIns.openEkasa(main);
    }

    @After
    public void stop() {
        server.stop();
        device.stop();
    }

    /** Opens the bill payment from the home screen: the bills of the back office, one row each. */
    private RecyclerView openBills() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.paymentTab);
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // Navigation and loading are asynchronous, so the method waits first for the destination
        // and then for both bills, 1001 and 1002, as rows.
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.billPaymentFragment);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    /** Taps the row of the table's bill and the choice (0 cash, 1 card, 2 cancel). */
    private void choose(RecyclerView list, String table, int choice) {
        // Every row whose text contains |table| is clicked, and the pipes keep S1 from matching a
        // cell such as S12. The dialog read next is simply the latest one shown, so the table must
        // match a row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rowText(list.getChildAt(i)).contains("|" + table + "|")) {
                list.getChildAt(i).performClick();
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick needs a view for the chosen position, so one is built from the dialog's
        // own adapter; choice serves as both position and id.
        dialog.getListView().performItemClick(dialog.getListView().getAdapter().getView(choice, null, dialog.getListView()), choice, choice);
    }

    private static String rowText(View row) {
        // Reads the text views of the row's first child group and joins them as |a|b|c|.
        ViewGroup texts = (ViewGroup) ((ViewGroup) row).getChildAt(0);
        StringBuilder text = new StringBuilder("|");
        for (int i = 0; i < texts.getChildCount(); i++) {
            text.append(((TextView) texts.getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }

    /** The payment the device registered: method and amount of its only payment. */
    private String registered(int index) throws Exception {
        // A cash payment of 3.60 reads CASH 3.6, because the double prints without the trailing
        // zero.
        JSONObject payment = device.documents().get(index).getJSONArray("payments").getJSONObject(0);
        return payment.getString("method") + " " + payment.getDouble("amount");
    }

    @Test
    public void billsArePaidInCashAndByCard() throws Exception {
        // Answering /location with an empty object gives the device a place of sale; without it
        // the receipt is refused, as the second test shows.
        device.answer("/location", new JSONObject(), null);
        RecyclerView list = openBills();
        choose(list, "S2", 0);
        waitFor(() -> device.documents().size() == 1);
        // The toast confirms that the first bill was paid before S1 is chosen.
        waitFor(() -> "Účet zaplatený.".equals(ShadowToast.getTextOfLatestToast()));
        choose(list, "S1", 1);
        waitFor(() -> device.documents().size() == 2);
        // S2 was paid 3.6 in cash with Pivo 0,5l as its first entry, and S1 1.2 by card. The
        // server then holds two closed bills, the first with one payment.
        assertEquals("CASH 3.6", registered(0));
        assertEquals("Pivo 0,5l", device.documents().get(0).getJSONArray("documentEntries").getJSONObject(0).getString("name"));
        assertEquals("CARD 1.2", registered(1));
        // the printer of the QR-code eKasa is on the device's host
        assertEquals("tcp://127.0.0.1:9100", device.documents().get(0).getJSONObject("printer").getString("socket"));
        JSONArray closed = server.data().getJSONArray("closed");
        assertEquals(2, closed.length());
        assertEquals(1, closed.getJSONObject(0).getInt("payments"));
    }

    @Test
    public void paymentPendingAfterADeviceErrorIsResumedFromTheHomeScreen() throws Exception {
        // no place of sale set: the portable eKasa refuses the receipt
        choose(openBills(), "S2", 0);
        // Without /location the payment ends in an error dialog and sends no document. The
        // location is set afterwards so the resumed payment can pass.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, device.documents().size());
        ShadowDialog.getLatestDialog().dismiss();
        device.answer("/location", new JSONObject(), null);

        // the eKasa screen opened again: its status check finds the pending payment
        screen.finish();
        openEkasa();
        shadowOf(screen).clickMenuItem(R.id.paymentTab);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> device.documents().size() == 1);
        assertEquals("CASH 3.6", registered(0));
    }
}
