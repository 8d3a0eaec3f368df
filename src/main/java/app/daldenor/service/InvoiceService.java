/*
 * Signing and lookup used by InvoiceIssuer: sends a paid receipt with creator, issuer name and
 * payment entries for metadata, fetches metadata for a known receipt, or returns a pending one.
 */
package app.daldenor.service;

import app.receipt.PaidReceipt;
import app.receipt.PaymentEntry;
import app.receipt.ReceiptMetadata;
import pos.payment.result.PaymentResult;

import java.util.List;

public interface InvoiceService {
    boolean isAvailable();

    PaymentResult<ReceiptMetadata> getPendingInvoice();

    PaymentResult<ReceiptMetadata> sendInvoice(PaidReceipt paidReceipt, String creator, String issuerName, List<PaymentEntry> payment);

    PaymentResult<ReceiptMetadata> fetchInvoice(PaidReceipt invoice);

}
