/*
 * Receipt kinds used by ReceiptAdjustment: sale, reverse and cancel.
 */
package app.receipt;

public enum ReceiptKind {
  SALES,
  REVERSE,
  CANCEL,
  ;
}
