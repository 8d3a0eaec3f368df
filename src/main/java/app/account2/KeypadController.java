/*
 * Keeps a keyboard panel (KeyboardController) and a numeric keypad (NumpadView) from being shown
 * together, tracking each with a flag. Showing one through these methods hides the other, so at
 * most one flag is true. The reopenable flag decides whether leaving the keypad brings the panel
 * back: open sets it, showKeypad sets it when it had to hide the panel, and only closePanel clears
 * it. Back presses are taken here first and passed to the keyboard only when the keypad is hidden.
 */
package app.account2;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

public class KeypadController {
    private KeyboardController keyboard;
    private NumpadView numpad;
    private boolean keypadShown = false;
    private boolean panelOpen = false;
    /**
     * True when a back press on the keypad, or reopenIfNeeded, should bring the panel back;
     * closePanel clears it so an explicit close stays closed.
     */
    private boolean reopenable = true;

    public KeypadController(Activity activity, View numpadView, View keyboardRootView,
                            KeyboardController.OrderActions orderActions) {
        keyboard = new KeyboardController(activity, keyboardRootView, orderActions);
        numpad = new NumpadView(numpadView);
    }

    /**
     * Returns true when the press is consumed. With the keypad up it reopens the panel, which also
     * hides the keypad inside open, or just hides the keypad. Otherwise the keyboard decides.
     */
    public boolean handleBackPress() {
        if (keypadShown) {
            if (reopenable)
                this.open();
            else
                this.hideKeypad();
            return true;
        }
        else {
            return keyboard.onBackPressed();
        }
    }

    public void restart() {
        this.open();
        keyboard.buildCloseMenu();
    }

    public void open() {
        // A no-op when the panel is already open, so keyboard.show is not called twice in a row.
        if (!panelOpen) {
            if (keypadShown) {
                keypadShown = false;
                numpad.hide();
            }
            keyboard.show();
            panelOpen = true;
            reopenable = true;
        }
    }

    public void openFully() {
        this.open();
        // Runs even when open did nothing because the panel was already open.
        keyboard.resetHistory();
    }

    public void showKeypad(EditText input, Double limit, NumpadView.ResultCallback callback) {
        if (!keypadShown) {
            keypadShown = true;
            // reopenable is set only when a panel was actually hidden here; otherwise its earlier
            // value stays.
            if (panelOpen) {
                panelOpen = false;
                reopenable = true;
                keyboard.hide();
            }
        }
        // Runs on every call, even with the keypad already shown, so the numpad is rebound to the
        // new input, limit and callback.
        numpad.show(input, limit, callback);
    }

    public void closePanel() {
        if (panelOpen) {
            keyboard.hide();
            reopenable = false;
            panelOpen = false;
        }
    }

    public void hidePanel() {
        // Only pops keyboard history; neither flag changes.
        keyboard.popHistory();
    }

    public void hideKeypad() {
        if (keypadShown) {
            numpad.hide();
            keypadShown = false;
        }
    }

    public void closeIfOpen() {
        if (isAnyShown()) {
            // closePanel clears reopenable first, so a later reopenIfNeeded does not bring the
            // panel back.
            closePanel();
            hideKeypad();
        }
    }

    public boolean isPanelShown() {
        return panelOpen;
    }

    public boolean isInputShown() {
        return keypadShown;
    }

    public boolean isAnyShown() {
        return panelOpen || keypadShown;
    }

    public boolean isPanelVisible() {
        return keyboard.isCancelSelected();
    }

    public void reopenIfNeeded() {
        if (reopenable)
            this.open();
    }

    public void selectTab(int pageIndex) {
        keyboard.setPageIndex(pageIndex);
    }

    public boolean isSessionReady() {
        return keyboard.isListMode();
    }
}
