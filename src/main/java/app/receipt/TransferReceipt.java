/*
 * Transfer receipt view: discount rate, paid flag, kind, description, category, and a payment
 * method derived from the amounts.
 */
package app.receipt;

public interface TransferReceipt extends ReceiptDetails {
    double getDiscountRate();

    ReceiptPaymentMethod getPaymentMethod();

    TransferKind getTransferKind();

    String getDescription();

    TransferCategory getTransferType();

    boolean isPaid();
}
