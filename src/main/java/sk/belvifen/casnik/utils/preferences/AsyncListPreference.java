/*
 * Turns a click into a two-step load. onClick only shows the spinner and opens nothing. The caller
 * then supplies data through setEntriesFromMap, which fills the list and opens the dialog. Hiding
 * the spinner is left to the caller through hideProgress.
 */
package sk.belvifen.casnik.utils.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import java.util.Map;

import sk.belvifen.casnik.R;
import sql.SqlColumnUtils;

public class AsyncListPreference extends ListPreference {

    private ProgressBar progressBar;

    public AsyncListPreference(Context context) {
        super(context);
    }

    public AsyncListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        progressBar = (ProgressBar) holder.findViewById(R.id.async_pref_progress);
    }

    @Override
    protected void onClick() {
        // super.onClick is deliberately not called here, so no list dialog appears until
        // setEntriesFromMap runs.
        showProgress();
    }

    /**
     * Fills the list from the map and then opens the list dialog.
     * @param map Hashmap of Key/values
     */
    public void setEntriesFromMap(Map<String, String> map) {
        // Keys go as entries
        String[] entries = SqlColumnUtils.toStringArray(map.keySet());
        // Values are determined by KEYS order and MAP
        String[] values = SqlColumnUtils.translateColumns(entries, map);

        // In a ListPreference the entries are the labels shown to the user and the entry values
        // are what gets stored; here the map keys are the labels.
        setEntries(entries);
        setEntryValues(values);

        // Calls the base onClick directly to open the dialog; the overridden onClick would only
        // show the spinner again.
        super.onClick();
    }

    public void showProgress() {
        if(progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
