/*
 * Validates the receipts grid height percentage after each change and forwards navigation-bar
 * color changes to the hosting settings activity.
 */
package app.preference;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.EditTextPreference;

import sk.belvifen.casnik.view.preferences.SettingsMasterActivity;

public class ReceiptsPreferencesFragment extends PreferencesBaseFragment {

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        if ("pref_display_receipts_grid_height_percentage".equals(key)) {
            String value = sharedPreferences.getString(key, null);
            String updated = null;

            // Empty or non-digit text, including a minus sign, becomes 100; values below 20 become
            // 20 and values above 130 become 130. For example, 5 becomes 20 and 75 stays as it is.
            // Writing the corrected text fires this listener again with an in-range value, which
            // leaves updated null and ends the cycle.
            if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
                updated = "100";
            } else if (Integer.valueOf(value) < 20) {
                updated = "20";
            } else if (Integer.valueOf(value) > 130) {
                updated = "130";
            }

            if (updated != null) {
                EditTextPreference etp = (EditTextPreference) getPreferenceManager().findPreference(key);
                etp.setText(updated);
            }
        } else if ("pref_display_navigation_bar_color".equals(key)) {
            FragmentActivity activity = getActivity();
            // Hosts other than SettingsMasterActivity get no immediate color update.
            if (activity instanceof SettingsMasterActivity) {
                ((SettingsMasterActivity) activity).applyNavigationBarColor();
            }
        }
    }
}
