/*
 * Base for watchers that receive forwarded text callbacks: subclasses must implement onText and
 * may override onBeforeChange. TextSnapshot wraps the live Editable of one change and lets its
 * text reach a listener at most once.
 */
package textwatch;

import android.text.Editable;

abstract class InputWatcher {

    public void onBeforeChange(CharSequence text, int start, int countAdded, int countRemoved) {
        // By default, do nothing.
    }

    abstract void onText(TextSnapshot textSnapshot);

    static class TextSnapshot {
        private final Editable text;
        private boolean consumed;

        TextSnapshot(Editable text) {
            this.text = text;
            this.consumed = false;
        }

        private boolean isConsumed() {
            return consumed;
        }

        /**
         * The first call delivers the Editable's current text, trimmed, at the time of the call;
         * later calls return at once.
         */
        void consume(TextCallback listener) {
            if (isConsumed()) return;
            consumed = true;
            listener.onText(text.toString().trim());
        }

        Editable getText() {
            return text;
        }
    }
}
