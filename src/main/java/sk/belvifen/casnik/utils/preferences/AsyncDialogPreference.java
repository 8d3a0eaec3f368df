/*
 * Adds a progress spinner to an EditTextPreference row. onBindViewHolder looks up the ProgressBar
 * in the bound row, and showProgress and hideProgress toggle its visibility. Both calls do nothing
 * until a row has been bound.
 */
package sk.belvifen.casnik.utils.preferences;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceViewHolder;

import sk.belvifen.casnik.R;

public class AsyncDialogPreference extends EditTextPreference {

    /**
     * Replaced on every bind, so it always refers to the most recently bound row view.
     */
    private ProgressBar progressBar;

    public AsyncDialogPreference(Context context) {
        super(context);
    }

    public AsyncDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AsyncDialogPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void showProgress() {
        if(progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if(progressBar != null) {
            // INVISIBLE, unlike GONE, keeps the spinner's space, so the row layout does not shift.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // If the row layout has no view with this id, the field becomes null and the show and hide
        // calls have no effect.
        progressBar = (ProgressBar) holder.findViewById(R.id.async_pref_progress);
    }

    @Override
    protected void onClick() {
        // Only delegates, so the edit dialog opens as usual and the spinner is not shown
        // automatically.
        super.onClick();
    }
}
