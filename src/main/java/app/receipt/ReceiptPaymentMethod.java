/*
 * Payment methods that ReceiptPaymentResolver returns for transfer receipts.
 */
package app.receipt;

public enum ReceiptPaymentMethod {
  CASH,
  CHECK,
  CARD,
  CUSTOMER_CARD,
}
