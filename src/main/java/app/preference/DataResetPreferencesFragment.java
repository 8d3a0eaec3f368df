/*
 * Presents the data-reset settings screen. Each time the fragment starts, it asks the user to
 * confirm entering the screen, and declining leaves the screen. Tapping one of two clear
 * preferences opens a second confirmation whose positive button wipes the database, the cached
 * keyboard layout and the current user. The local-data option also re-applies preference defaults
 * and clears the stored database name. Lifecycle and logging come from PreferencesBaseFragment.
 */
package app.preference;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import keyboard.KeyboardDefaults;
import util.AppSettings;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;

public class DataResetPreferencesFragment extends PreferencesBaseFragment {

    /**
     * Maps the tapped key to dialog texts and a clear kind: 1 for local data, 2 for database data.
     * Any other key gives kind 0, and confirming that dialog does nothing.
     */
    private void clearData(final String key) {
        final int title, message;
        final int clearKind;
        switch (key) {
            case "pref_clear_database_data":
                message = R.string.pref_server_db_deletion_database_warning_text;
                title = R.string.pref_database_data_delete_title;
                clearKind = 2;
                break;
            case "pref_clear_local_data":
                message = R.string.pref_server_db_deletion_warning_text;
                title = R.string.pref_local_data_delete_title;
                clearKind = 1;
                break;
            default:
                message = title = 0;
                clearKind = 0;
        }

        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setTitle(title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.pref_server_db_deletion_warning_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // clearKind is captured as a final local, so the action is fixed when the
                        // dialog is built, not when it is confirmed.
                        switch (clearKind) {
                            case 0:
                                break;
                            case 1: {
                                MKCasnikApplication.getApp(getActivity()).clearDatabase();
                                KeyboardDefaults.cachedLayout = null;
                                MKCasnikApplication.clearCurrentUser();
                                // With readAgain true, PreferenceManager re-reads the defaults XML
                                // even if it ran before. It fills only keys that have no stored
                                // value and does not overwrite existing ones.
                                PreferenceManager.setDefaultValues(getActivity(), AppSettings.PREFS_NAME, Context.MODE_PRIVATE, R.xml.preferences_bundle, true);
                                AppSettings appSettings = AppSettings.getInstance(getActivity());
                                appSettings.setDatabaseName(null);
                            }
                            break;
                            // The database-only reset skips the preference defaults and keeps the
                            // stored database name.
                            case 2: {
                                MKCasnikApplication.getApp(getActivity()).clearDatabase();
                                KeyboardDefaults.cachedLayout = null;
                                MKCasnikApplication.clearCurrentUser();
                            }
                            break;
                        }
                    }
                })
                .show();
    }

    private void confirmReset() {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel leaves the screen through back navigation and then also dismisses the
                // dialog. OK only dismisses, so the user stays on the reset screen.
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        getActivity().onBackPressed();
                        // falls through to dismiss the dialog
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.pref_resets_warning_dialog_message)
                .setTitle(R.string.pref_resets_warning_dialog_title)
                .setNegativeButton(R.string.pref_resets_warning_dialog_action_nok, click)
                .setPositiveButton(R.string.pref_resets_warning_dialog_action_ok, click)
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen from the background asks again. super
        // registers the shared-preference listener.
        confirmReset();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Only the two clear keys are consumed here, and they bypass the base class, so they are
        // not logged. Every other key falls through to PreferencesBaseFragment.
        switch (preference.getKey()) {
            // Reset database/files
            case "pref_clear_database_data":
            case "pref_clear_local_data":
                clearData(preference.getKey());
                return true;
        }

        return super.onPreferenceTreeClick(preference);
    }
}
