/*
 * Shows the three payment choices as a list in an AlertDialog and reports the one tapped, or a
 * cancel, to a Listener. newInstance puts the title and message in the arguments and the listener
 * in a plain field; onCreateDialog reads the title back, and onChoice and onCancel forward to the
 * listener.
 */
package choice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import sk.belvifen.casnik.R;

/**
 * Asks how an invoice is paid: card (number), cash (month) or check (year).
 */
public class ChoiceDialogFragment extends DialogFragment {

    public interface Listener {
        void onCancel();

        void onNumberSelected();

        void onMonthSelected();

        void onYearSelected();
    }

    private static final String TITLE = "title";
    private static final String MESSAGE = "message";

    private Listener listener;

    public static ChoiceDialogFragment newInstance(String title, String message, Listener listener) {
        ChoiceDialogFragment fragment = new ChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        fragment.setArguments(args);
        // The listener lives only in this instance, not in the arguments; a fragment the system
        // recreates from its arguments has none, and taps then do nothing.
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null title falls back to the default choice title resource.
        String title = requireArguments().getString(TITLE);
        String[] choices = {getString(R.string.daldenor_cfg_card), getString(R.string.daldenor_cfg_cash), getString(R.string.daldenor_cfg_check)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(title != null ? title : getString(R.string.daldenor_choice_title))
                .setItems(choices, this::onChoice)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel(dialog))
                .create();
    }

    private void onChoice(DialogInterface dialog, int which) {
        if (listener == null) {
            return;
        }
        // The list order fixes the mapping: 0 is card, 1 is cash, any other index is check.
        if (which == 0) {
            listener.onNumberSelected();
        } else if (which == 1) {
            listener.onMonthSelected();
        } else {
            listener.onYearSelected();
        }
    }

    /**
     * The system calls this on back or an outside tap, and the Cancel button calls it too, so each
     * way of cancelling reaches the listener.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
