/*
 * Attaches watchers to an EditText and reports their results to one ResultListener, tagged with
 * the WatchType that produced each result. attach creates a Handler if a delayed kind is
 * requested, builds one InputWatcher per requested type in EnumSet order, and registers them
 * together as a single CompositeWatcher. LINE_END delivers immediately. AVERAGE_INPUT_TIME and
 * CONTINUOUS take their minimum length from the constant's threshold and deliver after a delay
 * through the handler.
 */
package textwatch;

import android.os.Handler;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class WatcherManager {
    private final EditText editText;
    private final ResultListener listener;
    /**
     * Set only by createHandlerIfNeeded; it stays null when only LINE_END is requested, and
     * LineEndWatcher takes no handler.
     */
    private Handler handler;

    public WatcherManager(EditText editText, ResultListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    /**
     * Static accessor through which the anonymous callbacks reach listener.
     */
    static ResultListener getListener(WatcherManager manager) {
        return manager.listener;
    }

    private InputWatcher createAverageWatcher(int threshold) {
        return new AverageTimeWatcher(threshold, handler, new TextCallback() {
            @Override
            public void onText(String text) {
                getListener(WatcherManager.this).onResult(text, WatchType.AVERAGE_INPUT_TIME);
            }
        });
    }

    private InputWatcher createContinuousWatcher(int threshold) {
        return new MinLengthWatcher(threshold, handler, new TextCallback() {
            @Override
            public void onText(String text) {
                getListener(WatcherManager.this).onResult(text, WatchType.CONTINUOUS);
            }
        });
    }

    private void createHandlerIfNeeded(EnumSet<WatchType> types) {
        if (types.contains(WatchType.CONTINUOUS) || types.contains(WatchType.AVERAGE_INPUT_TIME)) {
            // new Handler() binds to the calling thread's Looper, so attach must run on a thread
            // that has one, and delayed results are posted back to that thread. Each call replaces
            // the field, while earlier watchers keep their own handler.
            handler = new Handler();
        }
    }

    private InputWatcher createLineEndWatcher() {
        return new LineEndWatcher(new TextCallback() {
            @Override
            public void onText(String text) {
                getListener(WatcherManager.this).onResult(text, WatchType.LINE_END);
            }
        });
    }

    private List<InputWatcher> createWatchers(EnumSet<WatchType> types) {
        List<InputWatcher> watchers = new ArrayList<>();

        for (WatchType type : types) {
            InputWatcher watcher = createWatcher(type);
            watchers.add(watcher);
        }
        return watchers;
    }

    private InputWatcher createWatcher(WatchType type) {

        switch (type) {
            case LINE_END:
                return createLineEndWatcher();

            case AVERAGE_INPUT_TIME:
                // Uses whatever withThreshold last stored on the shared constant, or zero if it
                // was never set.
                return createAverageWatcher(type.getThreshold());

            case CONTINUOUS:
                return createContinuousWatcher(type.getThreshold());

            default:
                // Reached only if a constant has no matching case.
                throw new IllegalArgumentException("Unknown watcher type");
        }
    }

    public void attach(EnumSet<WatchType> types) {
        createHandlerIfNeeded(types);
        List<InputWatcher> watchers = createWatchers(types);
        CompositeWatcher watcher = new CompositeWatcher(watchers);
        // Each call adds another listener, and earlier ones stay registered.
        editText.addTextChangedListener(watcher);
    }

    public interface ResultListener {
        void onResult(String result, WatchType type);
    }
}
