/*
 * Builds and prints a POS closing report from totals supplied by SummarySource. dailyReport and
 * infoReport differ only in using daily or shift totals. Both go through buildReport, which
 * formats the date and totals, prints the text and then returns it.
 */
package receipts;

import app.receipt.PrintMode;
import app.receipt.ReceiptQuantity;

import fiscal.receipt.TextFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pos.payment.result.PaymentResult;

public class TerminalReport {
    private final SummarySource source;
    private final Printer printer;
    private final TextFormatter formatter;
    private final PrintMode settings;

    public TerminalReport(
            SummarySource source,
            Printer printer,
            TextFormatter formatter,
            PrintMode settings
    ) {
        this.source = source;
        this.printer = printer;
        this.formatter = formatter;
        this.settings = settings;
    }

    /**
     * A failure from the totals source stops the report here, before anything is printed.
     */
    private PaymentResult<String> buildReport(PaymentResult<ReceiptQuantity> source) {
        if (source.isFailure()) {
            return source.convertToFailure();
        }
        ReceiptQuantity totals = source.getValue();
        // The date shown is the time the report is built, not the time the totals were taken.
        String dateTime = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
                .format(new Date());
        String report =
                formatter.centerWithEquals(
                        " Uzávierka POS terminálu ".toUpperCase()
                )
                        + "\n"
                        + formatter.justify(
                        "Dátum:", dateTime
                )
                        + "\n"
                        + formatter.justify(
                        "Suma celkom:", totals.getAmount().toString()
                )
                        + "\n"
                        + formatter.justify(
                        "Počet transakcii:", Integer.toString(totals.getCount())
                )
                        + "\n\n";
        // The text is returned only after the printer succeeds; a print failure is returned in its
        // place.
        PaymentResult<String> result = printer.getDocument(report);
        if (result.isFailure()) {
            return result.convertToFailure();
        }
        return PaymentResult.ofSuccess(report);
    }

    public PaymentResult<String> dailyReport() {
        return buildReport(source.getDailyTotals());
    }

    public PaymentResult<String> infoReport() {
        return buildReport(source.getShiftTotals());
    }

    /**
     * Exposes the PrintMode switch; neither report method checks it.
     */
    public boolean isEnabled() {
        return settings.isEnabled();
    }
}
