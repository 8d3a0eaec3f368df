/*
 * Fans one TextWatcher out to a list of InputWatchers. Before-change callbacks are forwarded as
 * they are. Each after-change callback wraps the Editable in one TextSnapshot shared by all
 * watchers, so only the first watcher to consume it delivers text.
 */
package textwatch;

import android.text.Editable;

import java.util.List;

class CompositeWatcher extends TextWatcherBase {
    private final List<InputWatcher> watchers;

    CompositeWatcher(List<InputWatcher> watchers) {
        this.watchers = watchers;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);

        // One snapshot per change, so its consumed flag is shared across every watcher in the
        // list.
        InputWatcher.TextSnapshot snapshot = new InputWatcher.TextSnapshot(editable);
        for (InputWatcher watcher : watchers) {
            watcher.onText(snapshot);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int countAdded, int countRemoved) {
        super.beforeTextChanged(text, start, countAdded, countRemoved);

        for (InputWatcher watcher : watchers) {
            watcher.onBeforeChange(text, start, countAdded, countRemoved);
        }
    }
}
