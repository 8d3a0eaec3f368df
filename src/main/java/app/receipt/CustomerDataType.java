/*
 * Two kinds of customer form data, tested by CustomerData's isAddressType and isNoteType.
 */
package app.receipt;

public enum CustomerDataType {
  ADDRESS,
  NOTE,
}
