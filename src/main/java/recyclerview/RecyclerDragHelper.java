/*
 * Watches touches on one attached RecyclerView through an OnItemTouchListener and decides when a
 * vertical drag is taken over. A gesture starts at ACTION_DOWN, is checked on each ACTION_MOVE and
 * is cleared on ACTION_UP or ACTION_CANCEL. enabled and allowDrag both start false, so
 * setEnabled(true) and setAllowDrag(true) must be called before any drag is claimed. attach() must
 * come first, and release() ends the helper for good.
 */
package recyclerview;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Claims the vertical drag gestures on a RecyclerView once the finger moves past the touch slop
 * and isAnimating() allows it.
 */
public class RecyclerDragHelper {

    private RecyclerView recyclerView;
    private RecyclerView.OnItemTouchListener listener = new RecyclerView.OnItemTouchListener() {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            return RecyclerDragHelper.this.onIntercept(recyclerView, motionEvent);
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            RecyclerDragHelper.this.handleTouchEnd(recyclerView, motionEvent);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowEvent) {}
    };

    /**
     * Set by attach() from the view's ViewConfiguration, and zero until then.
     */
    private int touchSlop;
    /**
     * Y positions rounded by adding 0.5 before the int cast, e.g. 99.6 becomes 100.
     */
    private int initialY;
    private int currentY;
    /**
     * Once true it stays true until ACTION_UP, ACTION_CANCEL or disabling, so every later MOVE in
     * that gesture is intercepted.
     */
    private boolean dragging;
    private boolean enabled;
    private boolean allowDrag;

    private void recordStart(MotionEvent event) {
        currentY = initialY = (int) (event.getY() + 0.5f);
        dragging = false;
    }

    private boolean checkDragStart(RecyclerView recyclerView, MotionEvent event) {
        if (!dragging) {
            currentY = (int) (event.getY() + 0.5f);
            int dy = currentY - initialY;
            if (allowDrag) {
                // Example: touchSlop 8 and a down at y 100. A move to 109 gives dy 9 and starts
                // the drag while the view animates, but a move to 108 does not. Upward moves count
                // the same through Math.abs.
                if (Math.abs(dy) > touchSlop && recyclerView.isAnimating()) {
                    dragging = true;
                }
            }
        }
        return dragging;
    }

    private void reset() {
        dragging = false;
        currentY = initialY = 0;
    }

    /**
     * Throws if the helper is released or already attached. The slop is read here, so touches
     * before attach compare against zero.
     */
    public void attach(RecyclerView recyclerView) {
        if (isReleased()) {
            throw new IllegalStateException("Accessing released object");
        }
        if (this.recyclerView != null) {
            throw new IllegalStateException("RecyclerView instance has already been set");
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(listener);
        touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
    }

    /**
     * release() nulls the listener, and that null is what marks the helper as released.
     */
    public boolean isReleased() {
        return listener == null;
    }

    boolean onIntercept(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (!enabled) {
            return false;
        }
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordStart(motionEvent);
                break;

            case MotionEvent.ACTION_MOVE:
                if (checkDragStart(recyclerView, motionEvent)) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        return false;
    }

    /**
     * Only clears the gesture state on UP or CANCEL and does nothing else with the claimed events.
     */
    void handleTouchEnd(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (!enabled) {
            return;
        }
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
    }

    public void release() {
        if (recyclerView != null && listener != null) {
            recyclerView.removeOnItemTouchListener(listener);
        }
        listener = null;
        recyclerView = null;
    }

    public void setEnabled(boolean enabled) {
        // Disabling mid-gesture clears the state, so a later enable starts a fresh gesture.
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (!enabled) {
            reset();
        }
    }

    public void setAllowDrag(boolean allowDrag) {
        this.allowDrag = allowDrag;
    }
}
