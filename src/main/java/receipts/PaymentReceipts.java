/*
 * Produces card payment receipt text and prints documents. createCardReceipt asks the gateway for
 * the payment, then lays out the returned ReceiptHeader with TextFormatter as a plain text slip;
 * it does not print the slip. print and printCopy send text to the Printer, and the copy is
 * printed only when PrintMode allows double printing.
 */
package receipts;

import app.receipt.PrintMode;
import app.receipt.ReceiptHeader;

import fiscal.receipt.TextFormatter;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;

import pos.payment.result.PaymentResult;

public class PaymentReceipts {
    private final PaymentGateway gateway;
    private final Printer printer;
    private final TextFormatter formatter;
    private final PrintMode settings;
    /**
     * A second switch alongside settings.isEnabled; both must be true before a payment is made.
     */
    private boolean enabled;

    public PaymentReceipts(
            PaymentGateway gateway,
            Printer printer,
            TextFormatter formatter,
            PrintMode settings,
            boolean enabled
    ) {
        this.gateway = gateway;
        this.printer = printer;
        this.formatter = formatter;
        this.settings = settings;
        this.enabled = enabled;
    }

    /**
     * Returns the receipt text on success. When either switch is off, it returns a success
     * carrying null and never calls the gateway.
     */
    public PaymentResult<String> createCardReceipt(String orderId, String amount) {
        if (!settings.isEnabled()) {
            return PaymentResult.ofSuccessMessage(null, null);
        }
        if (!enabled) {
            return PaymentResult.ofSuccessMessage(null, null);
        }
        PaymentResult<ReceiptHeader> response = gateway.pay(orderId, amount);
        // A gateway failure is passed on, converted to this method's result type.
        if (response.isFailure()) {
            return response.convertToFailure();
        }
        ReceiptHeader transaction = response.getValue();
        // Formats day, month, full year and then 24-hour time, using the device's default locale.
        String dateTime = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
                .format(transaction.getIssueDate());
        // Rounds the total to two decimals, half up, so 12.345 becomes 12.35; the value of
        // getPhone is then appended after a space.
        String price = transaction.getTotal().setScale(2, RoundingMode.HALF_UP).toString()
                + " " + transaction.getPhone();
        // Builds each line with TextFormatter. Blank lines separate the heading and the two
        // sections, and the slip ends with two newlines.
        String document =
                formatter.centerWithEquals(
                        " Doklad o platbe kartou ".toUpperCase()
                )
                        + "\n\n"
                        + formatter.center(
                        " Karta ".toUpperCase(), '-'
                )
                        + "\n"
                        + formatter.justify(
                        "Karta:", transaction.getCompanyName()
                )
                        + "\n"
                        + formatter.justify(
                        "Typ:", transaction.getAddress()
                )
                        + "\n"
                        + formatter.justify(
                        "Spôsob", transaction.getStreet()
                )
                        + "\n"
                        + formatter.justify(
                        "AID:", transaction.getCashierName()
                )
                        + "\n"
                        + formatter.justify(
                        "Terminál:", transaction.getVersion()
                )
                        + "\n\n"
                        + formatter.center(
                        " Platba ".toUpperCase(), '-'
                )
                        + "\n"
                        + formatter.justify(
                        "Dátum:", dateTime
                )
                        + "\n"
                        + formatter.justify(
                        "Predaj:", price
                )
                        + "\n"
                        + formatter.justify(
                        "Authenizačný kód:", transaction.getTaxId()
                )
                        + "\n"
                        + formatter.justify(
                        "Sekvenčné číslo:", transaction.getNote()
                )
                        + "\n\n";
        return PaymentResult.ofSuccess(document);
    }

    /**
     * On success the result carries null rather than the printed text; only a printer failure is
     * passed on.
     */
    public PaymentResult<String> print(String data) {
        PaymentResult<String> result = printer.getDocument(data);
        if (result.isFailure()) {
            return result.convertToFailure();
        }
        return PaymentResult.ofSuccess(null);
    }

    /**
     * Prints a second time only when isEnabled is true; otherwise it succeeds with null and prints
     * nothing.
     */
    public PaymentResult<String> printCopy(String data) {
        if (isEnabled()) {
            return print(data);
        }
        return PaymentResult.ofSuccess(null);
    }

    /**
     * Reports the double-print setting, not either of the payment switches.
     */
    public boolean isEnabled() {
        return settings.isDoublePrint();
    }
}
