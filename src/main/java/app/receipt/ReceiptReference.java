/*
 * Wraps one reference string that is set once at construction and only read back.
 */
package app.receipt;

public class ReceiptReference {

  private final String reference;

  public ReceiptReference(String reference) {
    this.reference = reference;
  }

  public String getReference() {
    return reference;
  }
}
