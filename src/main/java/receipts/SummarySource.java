/*
 * Source of shift and daily totals, each returned as a PaymentResult wrapping a ReceiptQuantity.
 */
package receipts;

import app.receipt.ReceiptQuantity;

import pos.payment.result.PaymentResult;

public interface SummarySource {
    PaymentResult<ReceiptQuantity> getShiftTotals();
    PaymentResult<ReceiptQuantity> getDailyTotals();
}
