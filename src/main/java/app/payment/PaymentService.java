/*
 * Remote payment operations: fetch a bill by paid entity, order and document type, send a
 * finalized payment with its bill, and cancel by id.
 */
package app.payment;

import app.receipt.CurrencyReceipt;
import app.receipt.PaymentBill;
import app.receipt.PaymentBillResult;
import app.result.DocumentType;

import pos.payment.result.PaymentResult;

public interface PaymentService {
    PaymentResult<PaymentBillResult> fetchPayment(long amount, long paidEntityId, DocumentType documentType);
    PaymentResult<Void> sendCardPayment(CurrencyReceipt payment, PaymentBill paymentBill, boolean amount);
    PaymentResult<Void> cancelPayment(long paidEntityId);
}
