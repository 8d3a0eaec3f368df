/*
 * A plain Preference row with a progress spinner found at bind time. A click runs the base click
 * handling and then shows the spinner. The spinner stays visible until something calls
 * hideProgress.
 */
package sk.belvifen.casnik.utils.preferences;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import sk.belvifen.casnik.R;

public class SimpleAsyncPreference extends Preference {

    private ProgressBar progressBar;

    public SimpleAsyncPreference(Context context) {
        super(context);
    }

    public SimpleAsyncPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleAsyncPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SimpleAsyncPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void showProgress() {
        if(progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if(progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The lookup is repeated on each bind, because the row view can change between binds.
        progressBar = (ProgressBar) holder.findViewById(R.id.async_pref_progress);
    }

    @Override
    protected void onClick() {
        super.onClick();
        // Shown only after the base handling returns, and left visible with no timeout.
        showProgress();
    }
}
