/*
 * Runs card payments through two terminal protocols against local servers and prints the slips and
 * daily totals on a local fiscal device server. Each test starts the three servers on free ports
 * and stops them afterwards. The two gateway builders reach the terminal servers through their
 * REST clients. payPrintAndTotal makes one payment, prints its slip, prints the terminal's daily
 * report and then inspects the two documents the device recorded. The last test checks the error
 * codes for a refused amount and for a stopped server.
 */
package sk.belvifen.casnik.devices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import app.pos.PosGateway;
import app.pos.PosService;
import app.receipt.PrintMode;
import daldenor.DaldenorClient;
import fiscal.receipt.TextFormatter;
import fiskalpro.FiskalPro;
import logging.LoggerProvider;
import nexo.Nexo;
import papaya.Papaya;
import payment.terminal.PosTerminalAdapter;
import pos.client.PosRestClient;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;
import receipts.PaymentReceipts;
import receipts.TerminalReport;
import rest.RestClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CardTerminalTest {
    /**
     * The 40-character line width also sets the padding the slip assertion computes.
     */
    private final TextFormatter formatter = new TextFormatter(40);
    private FiskalPro device;
    private Papaya papaya;
    private Nexo nexo;
    private DaldenorClient printer;

    @Before
    public void start() throws IOException {
        // start(0) lets each server take a free port, read back through port().
        device = new FiskalPro().start(0);
        papaya = new Papaya().start(0);
        nexo = new Nexo().start(0);
        // printing a text needs no payment labels
        printer = new DaldenorClient(FiskalProDeviceTest.device(device.port()), null, "K1");
    }

    @After
    public void stop() throws IOException {
        device.stop();
        papaya.stop();
        nexo.stop();
    }

    // as DaldenorFactory.createTerminalProtocol builds them, on the stand-in's port
    private PosGateway papaya() {
        // One terminal is reached through a REST client with base path "/api", the other through a
        // terminal adapter with an empty base path.
        return new PosGateway(new PosRestClient(RestClient.Factory.create("127.0.0.1", papaya.port(), "/api", LoggerProvider.getLogger())));
    }

    private PosGateway nexo() {
        return new PosGateway(new PosTerminalAdapter(RestClient.Factory.create("127.0.0.1", nexo.port(), "", LoggerProvider.getLogger())));
    }

    private void payPrintAndTotal(PosGateway gateway, List<BigDecimal> kept, String card) {
        PaymentReceipts receipts = new PaymentReceipts(gateway, printer, formatter, PrintMode.ENABLED_SINGLE_PRINT, true);
        // The payment reference and amount are sent to the terminal. On success the value is the
        // slip text, and toString is the assertion message so a failure shows the error.
        PaymentResult<String> slip = receipts.createCardReceipt("P-12-K1", "12.50");
        assertTrue(slip.toString(), slip.isSuccess() && slip.getValue().contains("DOKLAD O PLATBE KARTOU")
                && slip.getValue().contains(card) && slip.getValue().contains("12.50 EUR"));
        // kept is the terminal server's own payment list, so exactly one payment of 12.50 must
        // have reached it.
        assertEquals(List.of(new BigDecimal("12.50")), kept);
        assertTrue(receipts.print(slip.getValue()).isSuccess());

        PaymentResult<String> report = new TerminalReport(gateway, printer, formatter, PrintMode.ENABLED_SINGLE_PRINT).dailyReport();
        assertTrue(report.getValue(), report.getValue().contains("12.50") && report.getValue().contains("Počet transakcii:"));
        List<List<String>> printed = device.documents();
        // The device holds exactly two documents: the slip, then the daily report.
        assertEquals(2, printed.size());
        // The card number is right-aligned to the 40-character width. For "4111*********" that is
        // 40 - 6 ("Karta:") - 13 = 21 spaces; for the 16-character card it is 18.
        assertTrue(printed.get(0).contains("FTEXTKarta:" + " ".repeat(40 - 6 - card.length()) + card));
        // The report's fourth printed line is the total, with one or more spaces before 12.50.
        assertTrue(printed.get(1).get(3).matches("FTEXTSuma celkom: +12.50"));
    }

    @Test
    public void papayaCardPaymentSlipAndTotalsPrintOnDevice() {
        payPrintAndTotal(papaya(), papaya.payments(), "4111*********");
    }

    @Test
    public void nexoCardPaymentSlipAndTotalsPrintOnDevice() {
        payPrintAndTotal(nexo(), nexo.payments(), "411111******1111");
    }

    @Test
    public void declinedAndUnreachableTerminalsFail() {
        PaymentReceipts receipts = new PaymentReceipts(papaya(), printer, formatter, PrintMode.ENABLED_SINGLE_PRINT, true);
        // With the amount 900.00 the test expects one terminal to report a cancelled payment and
        // the other a communication error, and neither server records a payment.
        assertEquals(PaymentErrorCode.POS_PAYMENT_CANCELLED, receipts.createCardReceipt("P-13-K1", "900.00").getErrorCode());
        receipts = new PaymentReceipts(nexo(), printer, formatter, PrintMode.ENABLED_SINGLE_PRINT, true);
        assertEquals(PaymentErrorCode.POS_COMMUNICATION_ERROR, receipts.createCardReceipt("P-13-K1", "900.00").getErrorCode());
        assertTrue(papaya.payments().isEmpty() && nexo.payments().isEmpty());

        // Once the server is stopped, asking for shift totals must fail with a connection error,
        // not a cancelled or communication error.
        papaya.stop();
        assertEquals(PaymentErrorCode.POS_CONNECTION_ERROR, papaya().getShiftTotals().getErrorCode());
    }
}
