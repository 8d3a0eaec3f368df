/*
 * Serves as the shared base for the settings screens. It binds every screen to one
 * shared-preferences file, fills defaults, inflates the preferences_bundle tree at the given root
 * and sets summaries from the current values. While started, it listens for preference changes and
 * refreshes the changed item's summary; subclasses override the click and change hooks and defer
 * to these versions. On the top-level screen, with no server URL and no auth token saved, it opens
 * the server/database screen straight away.
 */
package app.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import util.AppLog;
import util.AppSettings;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.AboutActivity;

public class PreferencesBaseFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreatePreferences, so subclasses can use it only after calling
     * super.onCreatePreferences.
     */
    protected AppSettings preferenceStore;

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // Removes any padding the parent container applies around the preference list.
            View v = (View) getView().getParent();
            if (v != null) {
                v.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the listener is active only while the fragment
        // is started.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run before setPreferencesFromResource, so that the inflated preferences read and
        // write this file rather than the default one.
        getPreferenceManager().setSharedPreferencesName("MK_CASNIK_SHARED_PREFS");
        preferenceStore = AppSettings.getInstance(getActivity());
        // With readAgain false, defaults are written only if they have not been set before.
        PreferenceManager.setDefaultValues(getActivity(), AppSettings.PREFS_NAME, Context.MODE_PRIVATE, R.xml.preferences_bundle, false);
        setPreferencesFromResource(R.xml.preferences_bundle, rootKey);
        PreferenceSummaries.applySummaries(getPreferenceScreen());

        // Trigger settings screen
        if (rootKey == null && preferenceStore.getServerUrl() == null && preferenceStore.getAuthToken() == null) {
            Preference p1 = findPreference("prefs_screen_server_db");
            p1.performClick();
        }
    }

    @Override
    public boolean onPreferenceTreeClick(final Preference preference) {
        AppLog.log("AgendaPrefsFragment", "Clicked Pref: " + preference.getKey());
        switch (preference.getKey()) {
            case "pref_screen_about":
                AboutActivity.start(getActivity());
                return true;
            default:
                break;
        }

        // Returning false lets the framework perform its default handling, such as opening a
        // nested screen.
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AppLog.log("AgendaPrefsFragment", "Changed Pref: " + key);
        // Refreshes the changed preference's summary; findPreference(key) is looked up on this screen.
        PreferenceSummaries.setSummaryFromValue(findPreference(key));
    }
}
