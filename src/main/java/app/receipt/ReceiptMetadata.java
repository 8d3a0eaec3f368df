/*
 * Read-only receipt details: sequence number, cashier and customer codes, customer name and
 * payment note.
 */
package app.receipt;

public interface ReceiptMetadata {

  Integer getSequenceNumber();

  String getCashierCode();

  String getCustomerName();

  String getCustomerCode();

  String getPaymentNote();

}
