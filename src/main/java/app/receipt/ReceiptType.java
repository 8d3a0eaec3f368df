/*
 * Receipt types, each tied to a short code.
 */
package app.receipt;

public enum ReceiptType {
  SALE("K"),
  REFUND("V"),
  PACKING_REFUND("VO"),
  DISCOUNT("Z"),
  DEPOSIT("OZ"),
  UNKNOWN("?"),
  SIMPLE_TEXT("unused"),
  ;

  private final String code;
  private ReceiptType(String code) {
    this.code = code;
  }

  /**
   * Scans in declaration order, and a null or unmatched code returns UNKNOWN. For example, "VO"
   * gives PACKING_REFUND and "X" gives UNKNOWN.
   */
  public static ReceiptType fromCode(String code) {
    for (ReceiptType type : values()) {
      if (type.code.equals(code)) {
        return type;
      }
    }
    return UNKNOWN;
  }

  public String getCode() {
    return code;
  }
}
