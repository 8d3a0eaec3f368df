/*
 * Wraps one code string that is set once at construction.
 */
package app.receipt;

public class ReceiptCode {

  private final String code;

  public ReceiptCode(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }
}
