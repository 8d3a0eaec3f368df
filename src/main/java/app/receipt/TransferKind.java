/*
 * Transfer kinds with one-letter codes; REGULAR's code is empty.
 */
package app.receipt;

public enum TransferKind {
  REGULAR(""),
  INITIAL("Z"),
  DIFFERENCE("R"),
  TAKINGS("T"),
  CARRY("K"),
  ;

  private String code;

  private TransferKind(String code) {
    this.code = code;
  }

  /**
   * Null, empty and unmatched codes all return REGULAR. For example, "R" gives DIFFERENCE and "Q"
   * gives REGULAR.
   */
  public static TransferKind fromCode(String code) {
    if (code == null) {
      return REGULAR;
    }
    for (TransferKind value : values()) {
      if (code.equals(value.code)) {
        return  value;
      }
    }
    return REGULAR;
  }

  public String getCode() {
    return this.code;
  }
}
