/*
 * Holds a total with its payment entries and can index those entries by payment method.
 */
package app.receipt;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentTotals {

  private final BigDecimal total;
  private final List<PaymentEntry> entries;

  public PaymentTotals(BigDecimal total, List<PaymentEntry> entries) {
    this.total = total;
    this.entries = entries;
  }

  public List<PaymentEntry> getEntries() {
    return entries;
  }

  public BigDecimal getTotal() {
    return this.total;
  }

  /**
   * Builds a new HashMap keyed by method. When two entries share a method, the later amount
   * replaces the earlier one instead of being added, so CASH 10 followed by CASH 5 maps CASH to 5.
   * The total field is not used here.
   */
  public Map<PaymentMethod, BigDecimal> byMethod() {
    Map<PaymentMethod, BigDecimal> map = new HashMap<>(this.entries.size());
    for (PaymentEntry entry : entries) {
      map.put(entry.getMethod(), entry.getAmount());
    }
    return map;
  }
}
