/*
 * Shows a text in an alert dialog with a single OK button, passing the text through the fragment's
 * arguments so that it survives recreation.
 */
package emulator;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows what the emulated fiscal device printed.
 */
public class EmulatorPrintResultFragment extends DialogFragment {

    private static final String TEXT = "text";

    /**
     * The framework recreates the fragment with this constructor and then restores its arguments.
     */
    public EmulatorPrintResultFragment() {
    }

    public EmulatorPrintResultFragment(String text) {
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when no arguments were ever set.
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString(TEXT))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
