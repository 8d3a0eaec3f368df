/*
 * Holds a cashier id and a tip amount as preformatted strings and hands them over as the
 * "pokladnik" and "ciastka" parameters.
 */
package cashdesk.protocol;

import java.util.HashMap;
import java.util.Map;

public class CashierRecord implements ParamSource {

  private final String cashierId, tips;

  /**
   * The id becomes plain decimal digits and the tips are formatted with DECIMAL_FORMAT once, here.
   */
  public CashierRecord(long cashierId, double tips) {
    this(Long.toString(cashierId), DECIMAL_FORMAT.format(tips));
  }

  private CashierRecord(String cashierId, String tips) {
    this.cashierId = cashierId;
    this.tips = tips;
  }

  @Override
  public Map<String, String> toParams() {
    final Map<String, String> rootMap = new HashMap<>(2);
    rootMap.put("pokladnik", cashierId);
    rootMap.put("ciastka", tips);
    return rootMap;
  }

}
