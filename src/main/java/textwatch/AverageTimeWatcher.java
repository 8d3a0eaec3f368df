/*
 * Detects text entered quickly. onBeforeChange records the time when an empty field is about to
 * get text, and clears that time when text at position zero is about to be removed with nothing
 * replacing it. onText divides the elapsed milliseconds by the current length. If the text has at
 * least minLength characters and averages under 50 ms per character, it goes to a 250 ms
 * DelayedDispatcher, which delivers it only if the text has not changed.
 */
package textwatch;

import android.os.Handler;
import android.text.Editable;

class AverageTimeWatcher extends InputWatcher {
    private final DelayedDispatcher debouncer;
    private final int minLength;
    /**
     * Epoch millis when the current entry started; zero means nothing is being timed, and onText
     * then skips.
     */
    private long lastEmptyTime;

    AverageTimeWatcher(int minLength, Handler handler, TextCallback listener) {
        this.debouncer = new DelayedDispatcher(handler, 250, listener);
        this.minLength = minLength;
    }

    /**
     * Under the TextWatcher contract, the third argument counts characters about to be replaced
     * and the fourth counts their replacements. So this is true when an empty field is about to
     * receive text.
     */
    private boolean isFirstInsert(CharSequence text, int start, int countAdded, int countRemoved) {
        return start == 0
                && countAdded == 0
                && countRemoved != 0
                && text.length() == 0;
    }

    private long averageInputTime(Editable editable) {
        long timeSinceStart = System.currentTimeMillis() - lastEmptyTime;
        // Example: 12 characters 360 ms after the first insert give 30 ms and are scheduled; 12
        // characters after 1200 ms give 100 ms and are ignored.
        return timeSinceStart / editable.length();
    }

    /**
     * True when characters from position zero are about to be removed with nothing inserted;
     * timing then stays off until the field is empty and gets text again.
     */
    private boolean isRemoval(CharSequence text, int start, int countAdded, int countRemoved) {
        return start == 0
                && countAdded != 0
                && countRemoved == 0
                && text.length() != 0;
    }

    private boolean shouldSkip(Editable editable) {
        return lastEmptyTime == 0 || editable.length() < minLength;
    }

    @Override
    public void onText(TextSnapshot textSnapshot) {
        Editable editable = textSnapshot.getText();

        if (shouldSkip(editable)) return;

        long averageInputTime = averageInputTime(editable);

        // Dispatch only when characters arrived faster than 50 ms each on average.
        if (averageInputTime < 100 / 2)
            debouncer.schedule(textSnapshot);
    }

    @Override
    public void onBeforeChange(CharSequence text, int start, int countAdded, int countRemoved) {
        if (isFirstInsert(text, start, countAdded, countRemoved))
            lastEmptyTime = System.currentTimeMillis();

        if (isRemoval(text, start, countAdded, countRemoved))
            lastEmptyTime = 0;

    }
}
