/*
 * Each test starts local servers for the back office and for a device and writes the device's
 * type, address and card-terminal flag into the per-company preference file. It points the server
 * settings at the back office, opens the tables screen and from its menu the eKasa screen, then
 * clicks a button. It polls with waitFor until the device's recorded documents or a dialog hold
 * the expected text, since the screen's work ends on other threads. Every server is stopped in a
 * finally block.
 */
package sk.belvifen.casnik.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sk.belvifen.casnik.StandIns.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import app.pos.PosGateway;
import backoffice.BackOffice;
import ekasa.Ekasa;
import fiskalpro.FiskalPro;
import logging.LoggerProvider;
import papaya.Papaya;
import pos.client.PosRestClient;
import rest.RestClient;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.StandIns;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.tables.MainActivity;
import sk.belvifen.daldenor.architecture.framework.ui.DaldenorTestActivity;

/**
 * The device type and address set in the settings the app reads (the back office's device
 * parameters): the daily closure from the eKasa screen is printed on that device's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();

    /** Sets the device in the device parameters and opens the eKasa screen from the tables' menu. */
    private DaldenorTestActivity openScreen(BackOffice server, String type, String address, boolean cardTerminal) {
        // The preference file is named after the company id plus "_ACS". The three keys take the
        // type, the address and the card-terminal flag, and are committed before the screen is
        // built so it reads them.
        app.getSharedPreferences(app.getServerParams().getCompanyId() + "_ACS", Context.MODE_PRIVATE).edit()
                .putString("daldenor_typchdu", type).putString("daldenor_port", address)
                .putBoolean("daldenor_posaktivny", cardTerminal).commit();
        // The server settings are committed separately, again before any activity exists.
        StandIns.pointAt(app, server.port())
                                .commit();
        MKCasnikApplication.setCurrentUserId(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return StandIns.openEkasa(main);
    }

    /** A device prints a report itself (only the emulator shows it in a dialog): waits for it there. */
    private static void waitForPrint(Supplier<String> printed, String text) throws InterruptedException {
        // The supplier is called anew on every poll, so documents recorded after the click are
        // seen.
        waitFor(() -> printed.get().contains(text));
    }

    private void dailyClosureOn(String type, int port, Supplier<String> printed) throws Exception {
        // The back office takes a free port and is stopped in finally, so the next device type can
        // start its own.
        BackOffice server = new BackOffice().start(0);
        try {
            // The address is host and port joined by a colon; with the flag false the
            // card-terminal button plays no part.
            DaldenorTestActivity screen = openScreen(server, type, "127.0.0.1:" + port, false);
            screen.findViewById(R.id.startButton).performClick();
            // A confirmation dialog must appear after the start click; its positive button then
            // starts the closure.
            Dialog confirm = waitForDialog(null);
            ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitForPrint(printed, "DENNÁ UZÁVIERKA č. 1");
        } finally {
            server.stop();
        }
    }

    private static Dialog waitForDialog(Dialog before) throws InterruptedException {
        // While no dialog exists, getLatestDialog is null, which equals a null before, so polling
        // continues. Passing an earlier dialog makes only a newer one count.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void dailyClosureIsPrintedOnEachDeviceType() throws Exception {
        FiskalPro fiskalPro = new FiskalPro().start(0);
        Papaya papaya = new Papaya().start(0);
        Ekasa qrCode = new Ekasa().start(0);
        try {
            // The same flow runs for three device types, each judged by the documents recorded by
            // its own server.
            dailyClosureOn("MOB_FISKALPRO", fiskalPro.port(), () -> fiskalPro.documents().toString());
            dailyClosureOn("MOB_PAPAYA", papaya.port(), () -> papaya.device().documents().toString());
            dailyClosureOn("MOB_QRCODE", qrCode.port(), () -> qrCode.documents().toString());
        } finally {
            fiskalPro.stop();
            papaya.stop();
            qrCode.stop();
        }
    }

    @Test
    public void cardTerminalDailyReportIsPrintedOnTheDevice() throws Exception {
        // the terminal listens on its device type's port, as the factory reaches it
        Papaya papaya = new Papaya().start(13083);
        BackOffice server = new BackOffice().start(0);
        try {
            // One 12.50 payment is made directly on the terminal before the screen opens, so the
            // report has a single transaction.
            new PosGateway(new PosRestClient(RestClient.Factory.create("127.0.0.1", 13083, "/api", LoggerProvider.getLogger())))
                    .pay("P-12-K1", "12.50");
            // The address here carries no port, and the flag true turns the card terminal on.
            DaldenorTestActivity screen = openScreen(server, "MOB_PAPAYA", "127.0.0.1", true);
            // With the card-terminal flag set, the screen must show the terminal's daily button.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.posDailyButton).getVisibility());
            screen.findViewById(R.id.posDailyButton).performClick();
            waitForPrint(() -> papaya.device().documents().toString(), "UZÁVIERKA POS TERMINÁLU");
            // (?s) lets . match newlines, so the total must come before a count of 1 anywhere in
            // the printed text.
            assertTrue(papaya.device().documents().toString().matches("(?s).*Suma celkom: +12.50.*Počet transakcii: +1.*"));
        } finally {
            server.stop();
            papaya.stop();
        }
    }

    @Test
    public void stoppedDeviceReadsChybaOnTheStatusPage() throws Exception {
        // Starting and then stopping the server yields a port with nothing listening.
        FiskalPro fiskalPro = new FiskalPro().start(0);
        fiskalPro.stop();
        BackOffice server = new BackOffice().start(0);
        try {
            openScreen(server, "MOB_FISKALPRO", "127.0.0.1:" + fiskalPro.port(), false).findViewById(R.id.refreshButton).performClick();
            TextView page = waitForDialog(null).findViewById(android.R.id.message);
            // The status page is read from the dialog's message view and must report the
            // connection failure under the eKasa device heading.
            assertTrue(page.getText().toString().contains("ZARIADENIE EKASA ===========\nCHYBA: Nepodarilo sa pripojiť k eKase."));
        } finally {
            server.stop();
        }
    }
}
