/*
 * Debounces delivery. schedule copies the current text and length, then posts a runnable that
 * fires after delayMillis. The snapshot is consumed only if its Editable still has that same
 * length and content at that time. If any edit happens in between, the pending post returns
 * quietly, and the newer change schedules its own.
 */
package textwatch;

import android.os.Handler;
import android.text.Editable;

class DelayedDispatcher {
    private final Handler handler;
    private final int delayMillis;
    private final TextCallback listener;

    DelayedDispatcher(Handler handler, int delayMillis, TextCallback listener) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.listener = listener;
    }

    /**
     * Static entry point used by the posted runnable to reach the private check.
     */
    static void dispatch(DelayedDispatcher dispatcher, int startLength, String startText, InputWatcher.TextSnapshot snapshot) {
        dispatcher.deliverIfUnchanged(startLength, startText, snapshot);
    }

    private void deliverIfUnchanged(int startLength, String startText, InputWatcher.TextSnapshot snapshot) {
        Editable editable = snapshot.getText();
        // The length comparison is a quick early exit before comparing whole strings.
        if (startLength != editable.length()) return;
        if (!startText.equals(editable.toString())) return;
        // consume does nothing if another watcher already consumed this snapshot.
        snapshot.consume(listener);
    }

    void schedule(InputWatcher.TextSnapshot snapshot) {
        Editable editable = snapshot.getText();
        // The Editable is live, so its text must be copied now to compare against later.
        String textToFire = editable.toString();
        int length = editable.length();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatch(DelayedDispatcher.this, length, textToFire, snapshot);
            }
        }, delayMillis);
    }
}
