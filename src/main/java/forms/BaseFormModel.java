/*
 * Replaces the android:text binding for TextView with a static adapter that writes to the view
 * only when needed.
 */
package forms;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * The forms' text binding: a view gets the model's text only when it changed since the last
 * binding, so the cursor of a field being typed in stays where it is.
 */
public final class BaseFormModel {

    private BaseFormModel() {
    }

    @BindingAdapter("android:text")
    public static void setTextIfChanged(TextView view, String oldText, String newText) {
        if (newText == null ? oldText == null : newText.equals(oldText)) {
            return;
        }
        // A null model text counts as empty, so a null arriving for a view that is already empty
        // leaves the view untouched.
        if (!view.getText().toString().equals(newText == null ? "" : newText)) {
            view.setText(newText);
        }
    }
}
