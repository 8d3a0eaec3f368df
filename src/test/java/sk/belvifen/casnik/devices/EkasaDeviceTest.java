/*
 * Runs two DaldenorApi implementations, DaldenorPrinterApi and QrCodeEkasaApi, over REST against
 * Papaya and Ekasa servers that are started again for every test. Both devices go through the same
 * flow in transferAndZReport: a connection check, a cashier update, a cash deposit receipt and a
 * Z-report note. The documents recorded by the server are then checked in arrival order. Each
 * per-device test adds one check of its own, the footer text for Papaya and the printer socket for
 * the QR device. The last test covers a refused receipt and a stopped server.
 */
package sk.belvifen.casnik.devices;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import app.daldenor.model.PrinterSettings;
import app.document.Note;
import app.document.PaymentRequest;
import app.document.Receipt;
import common.Pair;
import daldenor.DaldenorApi;
import daldenor.DaldenorException;
import ekasa.Ekasa;
import field.ObjectField;
import fiscal.receipt.TextFormatter;
import logging.LoggerProvider;
import papaya.Papaya;
import printer.DaldenorPrinterApi;
import qrcode.QrCodeEkasaApi;
import rest.RestClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class EkasaDeviceTest {
    private Papaya papaya;
    private Ekasa qr;

    @Before
    public void start() throws IOException {
        // New instances are made for each test, and the device helpers read port() instead of
        // using a fixed number.
        papaya = new Papaya().start(0);
        qr = new Ekasa().start(0);
    }

    @After
    public void stop() {
        papaya.stop();
        qr.stop();
    }

    // as DaldenorFactory.createDevice builds them, on the stand-in's port; the QR device's printer
    // is pointed at this machine
    private DaldenorApi papayaDevice() {
        // Every call builds a new device and REST client from the port papaya reports at that
        // moment.
        return new DaldenorPrinterApi(RestClient.Factory.create("127.0.0.1", papaya.port(), "/api", LoggerProvider.getLogger()), new TextFormatter(40));
    }

    private DaldenorApi qrDevice() {
        // The socket string given to PrinterSettings is read back from the first recorded
        // document's printer.socket field by qrCodeTransferAndZReportGoToItsPrinter, so both
        // strings must stay identical.
        return new QrCodeEkasaApi(RestClient.Factory.create("127.0.0.1", qr.port(), "/api", LoggerProvider.getLogger()),
                new PrinterSettings("tcp://127.0.0.1:9100", 40, 30));
    }

    /**
     * Returns the server's recorded documents so each caller can add device-specific checks. The
     * assertions assume only sendPayment and queryDocument add entries, with the deposit at index
     * 0 and the Z report at index 1.
     */
    private List<JSONObject> transferAndZReport(DaldenorApi device, Ekasa stand) throws Exception {
        assertTrue(device.checkConnection());
        // documentWithoutLocationAndStoppedDeviceFail skips this call and expects a refusal
        // message in place of a sequence number.
        device.updateCashier(new PaymentRequest(false, null, null, null, null, null, "Stánok pri jazere"));
        // The total of 20.0 equals the single cash payment pair, and "T-1-K1-100" must come back
        // as externalId of document 0.
        ObjectField transfer = device.sendPayment(new Receipt("T-1-K1-100", "Vklad do pokladne\n", 20.0,
                Collections.singletonList(new Pair<>("Hotovosť", 20.0))));
        // A null meta message marks acceptance, and a freshly started server is expected to number
        // the first receipt 1.
        assertNull(transfer.getMeta().getMessage());
        assertEquals(Integer.valueOf(1), transfer.getValue().getSequenceNumber());
        assertNotNull(transfer.getValue().getCustomerName());
        // The note text must be echoed unchanged and must also arrive as printData of the second
        // recorded document.
        assertEquals("Z REPORT\nSpolu: 20.00", device.queryDocument(new Note("Z REPORT\nSpolu: 20.00")).getText());

        List<JSONObject> printed = stand.documents();
        assertEquals("/cash", printed.get(0).getString("path"));
        assertEquals("T-1-K1-100", printed.get(0).getString("externalId"));
        assertEquals(20.0, printed.get(0).getDouble("amount"), 0);
        assertEquals("Z REPORT\nSpolu: 20.00", printed.get(1).getString("printData"));
        return printed;
    }

    @Test
    public void papayaTransferAndZReport() throws Exception {
        List<JSONObject> printed = transferAndZReport(papayaDevice(), papaya.device());
        // matches() takes a regular expression, so the " +" accepts one or more spaces before the
        // amount and the dot matches any character. For example, "Hotovosť:   20.0" preceded by
        // the receipt text and its newline also passes.
        assertTrue(printed.get(0).getString("footer").matches("Vklad do pokladne\nHotovosť: +20.0\n"));
    }

    @Test
    public void qrCodeTransferAndZReportGoToItsPrinter() throws Exception {
        List<JSONObject> printed = transferAndZReport(qrDevice(), qr);
        assertEquals("tcp://127.0.0.1:9100", printed.get(0).getJSONObject("printer").getString("socket"));
    }

    @Test
    public void documentWithoutLocationAndStoppedDeviceFail() throws Exception {
        // Sent without updateCashier, with a negative amount and no payments. The refusal must
        // come back as a meta message and not as an exception.
        ObjectField refused = qrDevice().sendPayment(new Receipt("T-2-K1-100", "Výber", -5.0, Collections.emptyList()));
        assertEquals("Nie je nastavené miesto predaja", refused.getMeta().getMessage());
        // Once the server is stopped, checkConnection must throw DaldenorException with code
        // -30006. If it returns normally, fail() ends the test.
        qr.stop();
        try {
            qrDevice().checkConnection();
            fail();
        } catch (DaldenorException e) {
            assertEquals(-30006, e.getCode());
        }
    }
}
