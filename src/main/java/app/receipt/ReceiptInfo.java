/*
 * Read-only summary of a receipt: identity, type, amounts, cashier, footer, and print and item
 * counts.
 */
package app.receipt;

public interface ReceiptInfo {
  long getId();
  String getNumber();
  double getTotal();
  String getSignature();
  ReceiptType getType();
  String getCashierName();
  double getTaxBase();
  String getFooter();
  int getPrintCount();
  int getItemCount();
  double getTaxAmount();
}
