/*
 * Adds a guard on the polling checkbox to the base click handling. When the user turns the
 * checkbox on and MKCasnikApplication.checkServerVersion returns true for the fixed version
 * string, the checkbox is switched back off.
 */
package app.preference;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import sk.belvifen.casnik.MKCasnikApplication;

public class PollingPreferencesFragment extends PreferencesBaseFragment {

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // The base class handles the about entry first, so only unhandled clicks reach the polling
        // check.
        if (super.onPreferenceTreeClick(preference)) {
            return true;
        }

        switch (preference.getKey()) {
            case "pref_others_polling": {
                // The checkbox has already toggled before this click callback runs, so isChecked()
                // reports the new state.
                TwoStatePreference cb = (CheckBoxPreference) preference;
                if (cb.isChecked() && MKCasnikApplication.checkServerVersion(getActivity(), "003.202.001")) {
                    cb.setChecked(false);
                    return true;
                }
            }
            break;
        }

        return false;
    }
}
