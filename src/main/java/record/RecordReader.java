/*
 * Reads receipts from a RecordSource by id: getDetails delegates to getInvoice and getSummary to
 * loadInvoice, with no caching or checks.
 */
package record;

import app.receipt.PaidReceipt;
import app.receipt.TransferReceipt;

public class RecordReader {

    private final RecordSource source;

    public RecordReader(RecordSource source) {
        this.source = source;
    }

    public PaidReceipt getDetails(long id) {
        return this.source.getInvoice(id);
    }

    public TransferReceipt getSummary(long id) {
        return this.source.loadInvoice(id);
    }
}
