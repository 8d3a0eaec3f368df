package app.services;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class SupportErrorDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    /**
     * The dialog's own cancel and dismiss listeners are cleared, so only onCancel forwards
     * cancellation.
     */
    public static SupportErrorDialogFragment newInstance(@RecentlyNonNull Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        SupportErrorDialogFragment errorDialogFragment = new SupportErrorDialogFragment();

        // Set a dialog to manage.
        Dialog resultDialog = g2.q_2.h(dialog, "Cannot display null dialog");
        resultDialog.setOnCancelListener(null);
        resultDialog.setOnDismissListener(null);
        errorDialogFragment.dialog = resultDialog;

        // Allow for an additional cancel listener.
        if (cancelListener != null) {
            errorDialogFragment.cancelListener = cancelListener;
        }

        return errorDialogFragment;
    }

    @Override
    public void onCancel(@RecentlyNonNull DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    private Dialog defaultDialog;

    /**
     * After recreation no dialog is kept, so showing is disabled and a reused empty placeholder is
     * returned.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            h2(false);
            if (defaultDialog == null) {
                defaultDialog = new AlertDialog.Builder(n()).create();
            }
            return defaultDialog;
        }

        return dialog;
    }

    @Override
    public void j2(@RecentlyNonNull FragmentManager manager, String tag) {
        super.j2(manager, tag);
    }
}
