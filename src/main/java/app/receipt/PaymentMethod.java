/*
 * Payment methods; TransferPaymentResolver picks CHECK, CARD or CASH from a receipt's amounts.
 */
package app.receipt;

public enum PaymentMethod {

  CASH,
  CHECK,
  CARD,
  CUSTOMER_CARD,

}
