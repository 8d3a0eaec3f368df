/*
 * Gates a PrinterSource behind a PrintMode switch, so print and cancel reach the printer only
 * while printing is enabled.
 */
package pos.session;

import app.receipt.PrintMode;
import app.receipt.ReceiptReference;

public class PrinterGateway {
    private final PrinterSource printer;
    private final PrintMode config;

    public PrinterGateway(PrinterSource printer, PrintMode config) {
        this.printer = printer;
        this.config = config;
    }

    /**
     * Not gated: the receipt is read even while printing is disabled.
     */
    public ReceiptReference getReceipt() {
        return printer.getReceipt();
    }

    /**
     * Reports false whenever printing is disabled, without asking the printer.
     */
    public boolean isPrinting() {
        return config.isEnabled() && printer.isPrinting();
    }

    public void print(ReceiptReference reference) {
        if (config.isEnabled()) {
            printer.print(reference);
        }
    }

    public void cancel() {
        if (config.isEnabled()) {
            printer.cancel();
        }
    }

}
