package dialog;

import actionmode.ActionMode;

/**
 * ThemedDialog implements this interface but returns null from startActionMode.
 */
public interface SupportActionModeHost {
    void onActionModeStarted(ActionMode mode);

    ActionMode startActionMode(ActionMode.ActionModeCallback callback);

    void onActionModeFinished(ActionMode mode);
}
