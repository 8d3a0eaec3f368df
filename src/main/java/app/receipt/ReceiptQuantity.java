/*
 * Pairs a BigDecimal amount with an int count, both fixed at construction and returned as stored.
 */
package app.receipt;

import java.math.BigDecimal;

public class ReceiptQuantity {

  private final BigDecimal amount;
  private final int count;

  public ReceiptQuantity(BigDecimal amount, int count) {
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
