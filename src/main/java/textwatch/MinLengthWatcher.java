/*
 * Schedules each change whose text has at least minLength characters on a 500 ms
 * DelayedDispatcher. The text is delivered once it stays unchanged for half a second.
 */
package textwatch;

import android.os.Handler;
import android.text.Editable;

class MinLengthWatcher extends InputWatcher {

    private final DelayedDispatcher debouncer;
    private final int minLength;

    MinLengthWatcher(int minLength, Handler handler, TextCallback listener) {
        this.debouncer = new DelayedDispatcher(handler, 500, listener);
        this.minLength = minLength;
    }

    private boolean isTooShort(Editable editable) {
        return editable.length() < minLength;
    }

    @Override
    public void onText(TextSnapshot textSnapshot) {
        if (isTooShort(textSnapshot.getText())) return;
        debouncer.schedule(textSnapshot);
    }
}
