/*
 * Printer contract driven by PrinterGateway: print, cancel, current receipt and busy state.
 */
package pos.session;

import app.receipt.ReceiptReference;

public interface PrinterSource {

    void print(ReceiptReference receiptReference);
    void cancel();
    ReceiptReference getReceipt();
    boolean isPrinting();
}
