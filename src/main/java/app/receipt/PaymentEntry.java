/*
 * One payment line holding a method, an amount, a tendered sum and a note, all fixed at
 * construction. PaymentTotals indexes these lines by method.
 */
package app.receipt;

import java.math.BigDecimal;

public class PaymentEntry {

  private final PaymentMethod method;
  private final BigDecimal amount;
  /**
   * tendered is kept beside amount as a separate value; no change or difference is computed here.
   */
  private final BigDecimal tendered;
  private final String note;

  public PaymentEntry(PaymentMethod method, BigDecimal amount, BigDecimal tendered, String note) {
    this.method = method;
    this.amount = amount;
    this.tendered = tendered;
    this.note = note;
  }

  public BigDecimal getAmount() {
    return this.amount;
  }

  public PaymentMethod getMethod() {
    return this.method;
  }

  public BigDecimal getTendered() {
    return this.tendered;
  }

  public String getNote() {
    return this.note;
  }
}
