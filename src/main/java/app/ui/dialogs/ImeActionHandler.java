package app.ui.dialogs;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class ImeActionHandler {

    private final KeyboardHelper keyboard;
    private final int imeAction;

    public ImeActionHandler(KeyboardHelper keyboard, int imeAction) {
        this.keyboard = keyboard;
        this.imeAction = imeAction;
    }

    /**
     * The configured action always counts; otherwise only an Enter key-down sent with IME_NULL
     * counts, so a key-up does not fire a second time.
     */
    private boolean isImeActionEvent(int actionId, KeyEvent event) {
        if (actionId == imeAction) {
            return true;
        }
        if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
            return false;
        }
        return actionId == EditorInfo.IME_NULL
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private boolean onEditorAction(
            TextView textView, ActionCallback callback,
            Context context, TextView v, int actionId, KeyEvent event
    ) {
        return handleEditorAction(actionId, event, textView, callback, context);
    }

    private boolean handleEditorAction(int actionId, KeyEvent event, View view, ActionCallback callback, Context context) {
        if (isImeActionEvent(actionId, event)) {
            keyboard.hideKeyboard(context, view);
            callback.onAction();
            // Returning true consumes the event, so the default editor action does not run as
            // well.
            return true;
        }
        return false;
    }

    public void attach(Context context, TextView textView, ActionCallback callback) {
        // Sets the IME option on the view so the keyboard shows the same action that this handler
        // listens for.
        textView.setImeOptions(imeAction);
        textView.setOnEditorActionListener((v, actionId, event) ->
                onEditorAction(textView, callback, context, v, actionId, event));
    }

    public interface ActionCallback {
        void onAction();
    }
}
