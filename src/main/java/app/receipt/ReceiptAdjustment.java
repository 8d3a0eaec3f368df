/*
 * An amount and a count for one receipt kind.
 */
package app.receipt;

import java.math.BigDecimal;

public class ReceiptAdjustment {

  private final ReceiptKind kind;
  private final BigDecimal amount;
  private final int count;

  /**
   * Starts an adjustment for the given kind with BigDecimal.ZERO and a count of 0.
   */
  public ReceiptAdjustment(ReceiptKind kind) {
    this.kind = kind;
    this.amount = BigDecimal.ZERO;
    this.count = 0;
  }

  public ReceiptAdjustment(ReceiptKind kind, BigDecimal amount, int count) {
    this.kind = kind;
    this.amount = amount;
    this.count = count;
  }

  public BigDecimal getAmount() {
    return amount;
  }

  public int getCount() {
    return count;
  }
}
