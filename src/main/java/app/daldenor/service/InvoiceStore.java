/*
 * Invoice persistence: saving a receipt with its metadata returns an id by which the stored
 * receipt can be reloaded.
 */
package app.daldenor.service;

import app.receipt.PaidReceipt;
import app.receipt.ReceiptMetadata;

public interface InvoiceStore {
    boolean hasInvoice(long sequenceNumber);

    PaidReceipt getInvoice(long invoiceId);

    long saveInvoice(PaidReceipt paidReceipt, ReceiptMetadata metaTicket, int priority, int value);
}
