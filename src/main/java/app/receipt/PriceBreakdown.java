/*
 * Holds three price parts and their sum.
 */
package app.receipt;

public class PriceBreakdown {

  private final double base;
  private final double tax;
  private final double fee;
  private final double total;

  public PriceBreakdown(double base, double tax, double fee) {
    this.base = base;
    this.tax = tax;
    this.fee = fee;
    // The total is summed once here in doubles and never recomputed; for example, 10 + 2 + 0.5
    // gives 12.5.
    this.total = base + tax + fee;
  }

  public double getTotal() {
    return total;
  }

  public double getTax() {
    return tax;
  }

  public double getBase() {
    return base;
  }

  public double getFee() {
    return fee;
  }
}
