/*
 * An androidx DialogFragment that shows the dialog given to newInstance and forwards cancel events
 * to an optional listener. newInstance clears the dialog's own cancel and dismiss listeners before
 * storing it. When the fragment has no dialog, for example after the framework recreates it
 * through the no-argument constructor, onCreateDialog turns off dialog display and returns a
 * cached empty AlertDialog.
 */
package app.services;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.internal.Preconditions;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class SupportErrorDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public static SupportErrorDialogFragment newInstance(@RecentlyNonNull Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        SupportErrorDialogFragment errorDialogFragment = new SupportErrorDialogFragment();

        // Set a dialog to manage.
        Dialog resultDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clearing these keeps listeners set earlier on the dialog from firing. DialogFragment
        // installs its own listeners when it shows the dialog.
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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            // With display off, the fallback dialog is created but never shown.
            setShowsDialog(false);
            if (defaultDialog == null) {
                defaultDialog = new AlertDialog.Builder(getActivity()).create();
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
