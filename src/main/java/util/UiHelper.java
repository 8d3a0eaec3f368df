/*
 * Null-safe access to input fields, a ready-made OK/Cancel input dialog, and decimal text in the
 * device locale, for use by the screens.
 */
package util;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

/**
 * Small dialogs and texts of the screens.
 */
public class UiHelper {

    public static EditText getEditText(TextInputLayout layout) {
        // A missing layout gives null instead of throwing, so callers must still check the result.
        return layout == null ? null : layout.getEditText();
    }

    /**
     * A dialog with the given input view; OK hands the input on, cancel closes it.
     */
    public static AlertDialog createInputDialog(Activity activity, int titleRes, View view,
                                                DialogInterface.OnClickListener onOk) {
        // The dialog is only created, not shown. Passing null for cancel still closes the dialog
        // when that button is pressed, without any callback.
        return new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setView(view)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public static String formatDecimal(Double value, int places) {
        // The number of places is built into the pattern. For example 2.5 with 2 places gives
        // "2,50" in a comma locale, and null is printed as 0 in the same form.
        return String.format(Locale.getDefault(), "%." + places + "f", value == null ? 0d : value);
    }
}
