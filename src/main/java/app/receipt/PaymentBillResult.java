/*
 * Carries either a payment bill or a receipt code inside a pair. Each public constructor fills one
 * side and leaves the other null, so at most one side is set.
 */
package app.receipt;

import common.Pair;

public class PaymentBillResult {

    private Pair<PaymentBill, ReceiptCode> result;

    public PaymentBillResult(ReceiptCode formFields) {
        this(null, formFields);
    }

    public PaymentBillResult(PaymentBill paymentBill) {
        this(paymentBill, null);
    }

    private PaymentBillResult(PaymentBill paymentBill, ReceiptCode formFields) {
        result = new Pair<>(paymentBill, formFields);
    }

    public ReceiptCode getFormFields() {
        return result.getSecond();
    }

    public PaymentBill getPaymentBill() {
        return result.getFirst();
    }
}
