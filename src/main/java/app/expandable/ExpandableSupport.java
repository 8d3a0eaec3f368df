package app.expandable;

import androidx.recyclerview.widget.RecyclerView;

import m4.DragAwareAdapter;
import m4.SwipeAwareAdapter;

/**
 * Routes drag and swipe events to an adapter, preferring its drag- or swipe-aware interface when
 * it implements one.
 */
public class ExpandableSupport {
    public static boolean canDrag(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int childIndex) {
        if (adapter instanceof DragAwareAdapter) {
            return ((DragAwareAdapter) adapter).canDrag(holder, childIndex);
        }
        // Other adapters get the holder alone; childIndex is not passed on.
        return adapter.n0(holder);
    }

    public static void onDragStarted(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int childIndex) {
        if (adapter instanceof DragAwareAdapter) {
            ((DragAwareAdapter) adapter).onDragStarted(holder, childIndex);
        } else {
            adapter.o0(holder);
        }
    }

    public static void onDragEnded(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int childIndex) {
        if (adapter instanceof DragAwareAdapter) {
            ((DragAwareAdapter) adapter).onDragEnded(holder, childIndex);
        } else {
            adapter.p0(holder);
        }
    }

    public static void onSwipeEnded(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int childIndex) {
        if(adapter instanceof SwipeAwareAdapter) {
            ((SwipeAwareAdapter) adapter).onSwipeEnded(holder, childIndex);
        } else {
            adapter.q0(holder);
        }
    }

}
