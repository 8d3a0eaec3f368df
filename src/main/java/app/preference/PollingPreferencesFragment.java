package app.preference;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import sk.belvifen.casnik.MKCasnikApplication;

public class PollingPreferencesFragment extends PreferencesBaseFragment {

    @Override
    public boolean g(Preference preference) {
        // Base handling, such as the about screen, takes precedence.
        if (super.g(preference)) {
            return true;
        }

        switch (preference.B()) {
            case "pref_others_polling": {
                TwoStatePreference cb = (CheckBoxPreference) preference;
                // Turning polling on is reverted when checkServerVersion against "003.202.001"
                // returns true; the true return consumes the click.
                if (cb.N0() && MKCasnikApplication.checkServerVersion(n(), "003.202.001")) {
                    cb.O0(false);
                    return true;
                }
            }
            // Other keys, and polling when not reverted, return false so default handling runs.
            break;
        }

        return false;
    }
}
