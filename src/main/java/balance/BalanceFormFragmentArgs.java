/*
 * Holds one optional int argument in a string-keyed map, filled through the nested Builder and
 * written out as a Bundle. A missing key reads as 0 in the getter, toBundle, hashCode and
 * toString. equals still tells a missing key apart from an explicit 0, so two instances can be
 * unequal yet share a hash code.
 */
package balance;

import android.os.Bundle;

import java.util.HashMap;

public class BalanceFormFragmentArgs {
  private final HashMap values = new HashMap();

  private BalanceFormFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries, so later setter calls on the same Builder leave an
   * instance already built unchanged.
   */
  private BalanceFormFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  /**
   * If the key is missing, 0 is returned, the same default the bundle uses. Every instance is
   * safe to read.
   */
  public int getExtendedBalanceCarryDefault() {
    Object value = this.values.get("extended_balance_carry_default");
    return value == null ? 0 : (int) value;
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the setter was never called, 0 is written, so the bundle holds the key in both
    // branches.
    if(this.values.containsKey("extended_balance_carry_default")) {
      int extendedBalanceCarryDefault = (int) this.values.get("extended_balance_carry_default");
      __result.putInt("extended_balance_carry_default", extendedBalanceCarryDefault);
    } else {
      __result.putInt("extended_balance_carry_default", 0);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if(this == object) {
        return true;
    }
    if(object == null || getClass() != object.getClass()) {
        return false;
    }
    BalanceFormFragmentArgs that = (BalanceFormFragmentArgs) object;
    // An instance whose setter was never called differs from one set to 0, even though both
    // getters return 0.
    if(this.values.containsKey("extended_balance_carry_default") != that.values.containsKey("extended_balance_carry_default")) {
      return false;
    }
    if(getExtendedBalanceCarryDefault() != that.getExtendedBalanceCarryDefault()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // If the key is missing this uses 0, just as the getter does.
    result = 31 * result + getExtendedBalanceCarryDefault();
    return result;
  }

  @Override
  public String toString() {
    return "BalanceFormFragmentArgs{"
        + "extendedBalanceCarryDefault=" + getExtendedBalanceCarryDefault()
        + "}";
  }

  /**
   * Each build() makes a new instance from the current map; calling the setter again overwrites
   * the single key.
   */
  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder() {
    }

    public BalanceFormFragmentArgs build() {
      BalanceFormFragmentArgs result = new BalanceFormFragmentArgs(values);
      return result;
    }

    public Builder setExtendedBalanceCarryDefault(int extendedBalanceCarryDefault) {
      this.values.put("extended_balance_carry_default", extendedBalanceCarryDefault);
      return this;
    }
  }
}
