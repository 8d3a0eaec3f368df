/*
 * Read-only view of line and page counts, a label and a description.
 */
package app.receipt;

public interface PaymentSummary {

  int getLineCount();
  int getPageCount();
  String getLabel();
  String getDescription();
}
