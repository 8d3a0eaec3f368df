/*
 * Fills in the summaries of Android preference screens and sets an app version label.
 * applySummaries walks a preference tree and hands each leaf to setSummaryFromValue. That method
 * shows the current value of list, text or multi-select preferences; when the value is empty, it
 * falls back to setDefaultSummary's fixed text, chosen by key. showAppVersion reads the installed
 * package's version name and formats it with a date text into a TextView. All methods are static
 * and keep no state.
 */
package app.preference;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.Set;

import app.model.DateFormats;
import sk.belvifen.casnik.R;

public class PreferenceSummaries {
    public static void showAppVersion(final Context context, final TextView tvAppVersion) {
        try {
            final PackageManager manager = context.getPackageManager();
            // Flag 0 requests no extra package details; only versionName is needed.
            final PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            tvAppVersion.setText(buildVersionSummary(context, info));
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static String buildVersionSummary(final Context context, final PackageInfo info) {
        // The version name and the date text are both passed as format arguments to the
        // about_version string resource.
        return context.getString(R.string.about_version, info.versionName, DateFormats.fixedDateText);
    }

    /**
     * Prejde cely strom nastaveni (rodic - potomok) a ku kazdemu
     * prvku zapise hodnotu do sumarizacneho zhrnutia.
     *
     * @param preference kolekcia nastaveni
     */
    public static void applySummaries(Preference preference) {
        // Groups get no summary themselves. Recursion descends into every child, so nested
        // categories and screens are reached at any depth.
        if (preference instanceof PreferenceGroup) {
            PreferenceGroup group = (PreferenceGroup) preference;
            for (int i = 0; i < group.getPreferenceCount(); i++) {
                applySummaries(group.getPreference(i));
            }
        } else {
            PreferenceSummaries.setSummaryFromValue(preference);
        }
    }


    public static void setDefaultSummary(final Preference p) {
        // The summary stays empty for keys not listed below, so such preferences end up with a
        // blank summary rather than keeping an older one.
        String summaryText = "";
        String key = p.getKey();

        // The key must not be null, since switching on a null String throws NullPointerException.
        switch (key) {
            case "pref_server_address":
                summaryText = p.getContext().getString(R.string.pref_server_address_summary);
                break;
            case "pref_server_port":
                summaryText = p.getContext().getString(R.string.pref_server_port_summary);
                break;
            case "pref_server_terminal_name":
                summaryText = p.getContext().getString(R.string.pref_server_terminal_name_summary);
                break;
            case "pref_server_database_name":
                summaryText = p.getContext().getString(R.string.pref_database_choose_summary);
                break;
            case "pref_server_default_operation":
                summaryText = p.getContext().getString(R.string.pref_database_default_operation_summary);
                break;
            case "pref_display_navigation_bar_color":
                summaryText = p.getContext().getString(R.string.pref_display_general_navigation_bar_color_summary);
                break;
            case "pref_display_receipts_grid_height_percentage":
                summaryText = p.getContext().getString(R.string.pref_display_receipts_grid_height_percentage_summary);
                break;
            case "pref_display_common_no_snack_bar":
                summaryText = p.getContext().getString(R.string.pref_display_common_no_snack_bar_summary);
                break;
            case "pref_others_polling_interval":
                summaryText = p.getContext().getString(R.string.pref_others_receipt_polling_interval_summary);
                break;
            case "pref_others_polling_mode":
                summaryText = p.getContext().getString(R.string.pref_others_receipt_polling_mode_summary);
                break;
            default:
                break;
        }

        p.setSummary(summaryText);
    }

    /**
     * Priradi value objektu preference. Pokial ma nastavenu value bude to value inak sa priradi
     * hodnota z konstant na zaklade key
     */
    public static void setSummaryFromValue(Preference p) {

        // Null input and preferences of any other type are left untouched.
        if (p == null) {
            return;
        }
        if (p instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) p;
            // getEntry gives the display label of the selected value rather than the stored value;
            // when nothing is selected there is no entry, and the default text is used.
            CharSequence value = listPreference.getEntry();
            if ((value == null) || (value.length() == 0)) {
                PreferenceSummaries.setDefaultSummary(p);
            } else {
                p.setSummary(value);
            }
        }
        if (p instanceof EditTextPreference) {
            EditTextPreference editTextPreference = (EditTextPreference) p;
            String text = editTextPreference.getText();
            if ((text == null) || text.isEmpty()) {
                PreferenceSummaries.setDefaultSummary(p);
            } else {
                p.setSummary(text);
            }
        }
        if (p instanceof MultiSelectListPreference) {
            MultiSelectListPreference multiSelectListPreference = (MultiSelectListPreference) p;
            Set<String> chosen = multiSelectListPreference.getValues();

            // An empty selection uses the default text, which also ensures the builder below holds
            // at least one trailing ", " to trim.
            if (chosen.isEmpty()) {
                setDefaultSummary(p);
            } else {
                // Example: values {"A", "B"} build "A, B, ", and deleting the last two characters
                // leaves "A, B". The order follows the set's iteration order.
                StringBuilder valueBuilder = new StringBuilder();
                for (String value : chosen) {
                    valueBuilder.append(value);
                    valueBuilder.append(", ");
                }
                //Delete last ,
                valueBuilder.delete((valueBuilder.length() - 2), valueBuilder.length());
                p.setSummary(valueBuilder.toString());
            }
        }
    }
}
