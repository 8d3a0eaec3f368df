/*
 * Immutable value holding a paid entity id, a payment amount, a payment method, a document-type
 * category and a pending-payment error message, all fixed at construction.
 */
package app.receipt;

import app.result.DocumentType;

public class PaymentFormFields {

    private final long paidEntityId;
    private final double payment;
    private final PaymentMethod paymentMethod;
    private final DocumentType paymentCategory;
    private final String pendingPaymentErrorMessage;

    /**
     * Assigns each argument directly with no range or null check, so a zero or negative payment is
     * kept as given.
     */
    public PaymentFormFields(long paidEntityId, double payment, PaymentMethod paymentMethod, DocumentType paymentCategory, String pendingPaymentErrorMessage) {
        this.paidEntityId = paidEntityId;
        this.payment = payment;
        this.paymentMethod = paymentMethod;
        this.paymentCategory = paymentCategory;
        this.pendingPaymentErrorMessage = pendingPaymentErrorMessage;
    }

    public long getPaidEntityId() {
        return paidEntityId;
    }

    public double getPayment() {
        return payment;
    }

    public DocumentType getPaymentMethod() {
        return paymentCategory;
    }

    public PaymentMethod getPaymentCategory() {
        return paymentMethod;
    }

    public String getPendingPaymentErrorMessage() {
        return pendingPaymentErrorMessage;
    }

    @Override
    public String toString() {
        // Lists every field by name and quotes the error message, so an empty message can still be
        // seen in the output.
        return "PaymentFormFields{" +
                "paidEntityId=" + paidEntityId +
                ", payment=" + payment +
                ", paymentMethod=" + paymentMethod +
                ", paymentCategory=" + paymentCategory +
                ", pendingPaymentErrorMessage='" + pendingPaymentErrorMessage + '\'' +
                '}';
    }
}
