package choice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import layoutids.StringIds;

/**
 * Asks how an invoice is paid: card, cash or meal vouchers.
 */
public class ChoiceDialogFragment extends DialogFragment {

    public interface Listener {
        void onCancel();

        void onNumberSelected();

        void onMonthSelected();

        void onYearSelected();
    }

    private String title;
    private String message;
    private Listener listener;

    public static ChoiceDialogFragment newInstance(String title, String message, Listener listener) {
        ChoiceDialogFragment fragment = new ChoiceDialogFragment();
        fragment.title = title;
        fragment.message = message;
        fragment.listener = listener;
        return fragment;
    }

    private void onChoice(DialogInterface dialog, int which) {
        if (which == 0) {
            listener.onNumberSelected();
        } else if (which == 1) {
            listener.onMonthSelected();
        } else {
            listener.onYearSelected();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] methods = {getString(StringIds.methodCard), getString(StringIds.methodCash), getString(StringIds.methodCheck)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(title != null ? title : getString(StringIds.choiceTitle))
                .setItems(methods, this::onChoice)
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
