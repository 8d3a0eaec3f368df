/*
 * Static helpers that forward holder lifecycle calls to an adapter, choosing the call form by
 * adapter type: a WrappedAdapter gets the two-argument form with the index passed through, and any
 * other adapter gets the standard one-argument callback with the index dropped. Each helper maps
 * to one fixed callback: the drag check to failed-recycle, drag start to attach, drag end to
 * detach, and swipe end to recycled.
 */
package app.expandable;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.adapter.WrappedAdapter;

public class ExpandableSupport {
    public static boolean canDrag(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int childIndex) {
        if (adapter instanceof WrappedAdapter) {
            // The answer is whatever the adapter's failed-recycle callback returns; for a plain
            // RecyclerView.Adapter that does not override it, the default is false.
            return ((WrappedAdapter) adapter).onFailedToRecycleView(holder, childIndex);
        }
        return adapter.onFailedToRecycleView(holder);
    }

    public static void onDragStarted(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int childIndex) {
        if (adapter instanceof WrappedAdapter) {
            ((WrappedAdapter) adapter).onViewAttachedToWindow(holder, childIndex);
        } else {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    public static void onDragEnded(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int childIndex) {
        if (adapter instanceof WrappedAdapter) {
            ((WrappedAdapter) adapter).onViewDetachedFromWindow(holder, childIndex);
        } else {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    public static void onSwipeEnded(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int childIndex) {
        if(adapter instanceof WrappedAdapter) {
            ((WrappedAdapter) adapter).onViewRecycled(holder, childIndex);
        } else {
            adapter.onViewRecycled(holder);
        }
    }

}
