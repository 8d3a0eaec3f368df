/*
 * A DialogFragment whose dialog is a ThemedDialog built with the fragment's theme, with the
 * fragment styles mapped onto that dialog.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {
    public ThemedDialogFragment() {
        super();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A theme of 0 makes ThemedDialog fall back to the context's dialogTheme attribute.
        return new ThemedDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // For a ThemedDialog, the title feature must be requested through its delegate; any other
        // dialog keeps DialogFragment's own setup.
        if (dialog instanceof ThemedDialog) {
            ThemedDialog themedDialog = (ThemedDialog) dialog;
            switch (style) {
                case STYLE_NO_INPUT:
                    // The input-less style makes the window neither focusable nor touchable before
                    // it drops into the title removal below.
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // fall through: input-less dialogs have no title either
                case STYLE_NO_FRAME:
                case STYLE_NO_TITLE:
                    // No-frame, no-title and, by fall-through, no-input styles remove the title;
                    // any other style, such as normal, leaves the dialog unchanged.
                    themedDialog.requestFeature(Window.FEATURE_NO_TITLE);
                    break;
                default:
                    break;
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
