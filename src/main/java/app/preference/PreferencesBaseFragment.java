package app.preference;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.util.AppLog;
import app.util.AppSettings;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.AboutActivity;

public class PreferencesBaseFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    protected AppSettings preferenceStore;

    @Override
    public void T0() {
        super.T0();
        if (a0() != null) {
            View v = (View) a0().getParent();
            if (v != null) {
                v.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void V0() {
        // The listener is registered only while resumed and removed in the matching pause, so no
        // changes reach a paused fragment.
        super.V0();
        W1().k().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void W0() {
        super.W0();
        W1().k().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The store name must be set before defaults are applied and the resource inflated, or
        // they go to the default shared preferences file.
        W1().u("MK_CASNIK_SHARED_PREFS");
        preferenceStore = AppSettings.getInstance(n());
        // Passing false writes defaults only the first time, leaving user values intact.
        PreferenceManager.setDefaultValues(n(), R.xml.preferences_bundle, false);
        setPreferencesFromResource(R.xml.preferences_bundle, rootKey);
        PreferenceSummaries.applySummaries(X1());

        // Trigger settings screen
        if (rootKey == null && preferenceStore.getServerUrl() == null && preferenceStore.getAuthToken() == null) {
            // On the root screen with no server URL and no auth token set, opens the server
            // settings screen at once so the user configures it first.
            Preference p1 = b("prefs_screen_server_db");
            p1.l0();
        }
    }

    @Override
    public boolean g(final Preference preference) {
        // Returns true only for the about entry so subclasses know the click was consumed.
        AppLog.log("AgendaPrefsFragment", "Clicked Pref: " + preference.B());
        switch (preference.B()) {
            case "pref_screen_about":
                AboutActivity.start(n());
                return true;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AppLog.log("AgendaPrefsFragment", "Changed Pref: " + key);
        // Refreshes the changed preference's summary; b(key) is looked up on this screen.
        PreferenceSummaries.setSummaryFromValue(b(key));
    }
}
