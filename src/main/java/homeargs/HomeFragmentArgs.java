/*
 * Reads the home screen's two arguments from a Bundle into a map, fills in defaults for missing
 * keys, and exposes the values through typed getters.
 */
package homeargs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * The home screen's navigation arguments (Safe Args form): "show_balance_form" (default false)
 * and "extended_balance_carry_default" (default 0).
 */
public class HomeFragmentArgs {
  private final HashMap values = new HashMap();

  private HomeFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HomeFragmentArgs __result = new HomeFragmentArgs();
    bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
    // A key missing from the bundle gets its default, so both map entries always exist and the
    // getters never unbox null.
    if (bundle.containsKey("show_balance_form")) {
      __result.values.put("show_balance_form", bundle.getBoolean("show_balance_form"));
    } else {
      __result.values.put("show_balance_form", false);
    }
    if (bundle.containsKey("extended_balance_carry_default")) {
      __result.values.put("extended_balance_carry_default", bundle.getInt("extended_balance_carry_default"));
    } else {
      __result.values.put("extended_balance_carry_default", 0);
    }
    return __result;
  }

  public boolean getShowBalanceForm() {
    // The raw HashMap returns Object, and the cast unboxes the Boolean that fromBundle stored.
    return (boolean) values.get("show_balance_form");
  }

  public int getExtendedBalanceCarryDefault() {
    return (int) values.get("extended_balance_carry_default");
  }
}
