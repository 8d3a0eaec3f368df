/*
 * Cash register backend: opens a session for a register and total, and uploads paid receipts.
 */
package app.daldenor.service;

import app.receipt.PaidReceipt;
import app.receipt.PaymentSummary;
import pos.payment.result.PaymentResult;

public interface CashRegisterService {
    PaymentResult<PaymentSummary> startCashRegisterSession(long sessionId, double total);

    PaymentResult<Void> uploadInvoice(PaidReceipt paidReceipt);
}
