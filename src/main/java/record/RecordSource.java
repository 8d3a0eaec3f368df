/*
 * Looks up transfer and paid receipts by master id.
 */
package record;

import app.receipt.PaidReceipt;
import app.receipt.TransferReceipt;

public interface RecordSource {

    TransferReceipt loadInvoice(long masterId);

    PaidReceipt getInvoice(long masterId);
}
