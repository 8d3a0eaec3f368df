/*
 * Carries two arguments, a boolean and an int, between a Bundle and a raw HashMap: the Builder
 * fills the map, fromBundle reads a Bundle into it and toBundle writes it back out.
 */
package args;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * The fiscal activity's arguments (Safe Args form), handed to its navigation graph's start: whether
 * the Z closure first opens the balance form, and the carry-over it proposes.
 */
public class ActivityArgs {
  private final HashMap values = new HashMap();

  private ActivityArgs() {
  }

  private ActivityArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityArgs fromBundle(@NonNull Bundle bundle) {
    ActivityArgs __result = new ActivityArgs();
    bundle.setClassLoader(ActivityArgs.class.getClassLoader());
    // fromBundle always stores both keys, so values missing from the bundle become false and 0.
    __result.values.put("show_balance_form", bundle.getBoolean("show_balance_form", false));
    __result.values.put("extended_balance_carry_default", bundle.getInt("extended_balance_carry_default", 0));
    return __result;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A key never set, as from a Builder with no setters, is written as false or 0, so every
    // bundle produced has both keys.
    __result.putBoolean("show_balance_form", values.containsKey("show_balance_form") && (boolean) values.get("show_balance_form"));
    __result.putInt("extended_balance_carry_default",
        values.containsKey("extended_balance_carry_default") ? (int) values.get("extended_balance_carry_default") : 0);
    return __result;
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder() {
    }

    @NonNull
    public ActivityArgs build() {
      // putAll copies the builder's entries into the new object's own map, so later setter calls
      // on the builder do not change it.
      return new ActivityArgs(values);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setShowBalanceForm(boolean showBalanceForm) {
      this.values.put("show_balance_form", showBalanceForm);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setExtendedBalanceCarryDefault(int extendedBalanceCarryDefault) {
      this.values.put("extended_balance_carry_default", extendedBalanceCarryDefault);
      return this;
    }
  }
}
