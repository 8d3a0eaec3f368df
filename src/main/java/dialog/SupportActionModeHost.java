/*
 * Declares hooks for starting an action mode from a callback and for being told when one starts or
 * finishes.
 */
package dialog;

import androidx.appcompat.view.ActionMode;

public interface SupportActionModeHost {
    void onActionModeStarted(ActionMode mode);

    ActionMode startActionMode(ActionMode.Callback callback);

    void onActionModeFinished(ActionMode mode);
}
