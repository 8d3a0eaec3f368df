/*
 * Touch listener that makes a held key act like repeated clicks. On press it clicks once at once,
 * then schedules the repeat runnable on the main-thread handler. The runnable clicks and re-posts
 * itself for as long as pressed is set. Release or cancel clears pressed and removes the pending
 * post. For example, with delay 400 and interval 100, holding for 650 ms gives clicks at 0, 400,
 * 500 and 600 ms.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks a held key again and again: first after the delay, then at each interval (ms).
 */
public class RepeatClickHandler implements View.OnTouchListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int delay;
    private final int interval;
    private final View.OnClickListener listener;
    private View pressed;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            // This check stops a run that was already dequeued when the key was released from
            // clicking once more.
            if (pressed != null) {
                listener.onClick(pressed);
                // Re-posting itself is what makes the clicks repeat, and removeCallbacks on
                // release is what ends the chain.
                handler.postDelayed(this, interval);
            }
        }
    };

    public RepeatClickHandler(int delay, int interval, View.OnClickListener listener) {
        this.delay = delay;
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = view;
                listener.onClick(view);
                handler.postDelayed(repeat, delay);
                // Returning true for the down event is what makes Android deliver the matching up
                // or cancel here. It also keeps the view's own click handling from firing on top
                // of the listener call.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = null;
                // Without removing the callback, the chain would keep clicking after the finger is
                // lifted.
                handler.removeCallbacks(repeat);
                return true;
            default:
                return false;
        }
    }
}
