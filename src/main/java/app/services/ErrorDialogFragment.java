package app.services;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.internal.Preconditions;

/**
 * A DialogFragment that displays a given dialog.
 */
public class ErrorDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    /**
     * Creates a fragment that shows the given Dialog when onCreateDialog is called.
     *
     * @param dialog Dialog that this will display
     * @param cancelListener optional cancel listener to set
     * @return Instance of ErrorDialogFragment that has a reference to this dialog
     */
    public static ErrorDialogFragment newInstance(@RecentlyNonNull Dialog dialog,
                                                  DialogInterface.OnCancelListener cancelListener)
    {
        // The given dialog's own cancel and dismiss listeners are cleared, so cancellation reaches
        // the caller only through onCancel.
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();

        // Set a dialog to manage.
        dialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        errorDialogFragment.dialog = dialog;

        // Allow for an additional cancel listener.
        if (cancelListener != null) {
            errorDialogFragment.cancelListener = cancelListener;
        }

        return errorDialogFragment;
    }

    @Override
    public void onCancel(@RecentlyNonNull DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    private Dialog defaultDialog;

    /**
     * Without a dialog, for example after recreation, showing is turned off and an empty
     * placeholder dialog is returned once and reused.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            setShowsDialog(false);
            if (defaultDialog == null) {
                defaultDialog =
                        new AlertDialog.Builder(getActivity()).create();
            }
            return defaultDialog;
        }

        return dialog;
    }

    @Override
    public void show(@RecentlyNonNull FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
