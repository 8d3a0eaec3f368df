/*
 * Receipt view with a derived payment method plus slot count, code, memo and weight.
 */
package app.receipt;

public interface PaidReceipt extends ReceiptDetails {
    PaymentMethod getPaymentMethod2();

    int getSlotCount();

    String getCode();

    String getMemo();

    double getWeight();
}
