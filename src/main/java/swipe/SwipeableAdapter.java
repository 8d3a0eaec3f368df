/*
 * Lets the app's adapters implement the library's swipe callbacks under their own names. The
 * default methods below only forward each library call to its counterpart, so an implementer
 * supplies just the three abstract methods.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;

/**
 * An adapter whose rows can be swiped away, under the names its adapters use.
 */
public interface SwipeableAdapter<VH extends RecyclerView.ViewHolder> extends SwipeableItemAdapter<VH> {

    int getSwipeFlags(VH holder, int position, int x, int y);

    void setItemBackground(VH holder, int position, int type);

    void onSwipeFinished(VH holder, int position);

    @Override
    default int onGetSwipeReactionType(VH holder, int position, int x, int y) {
        // The reaction type the library asks for is whatever getSwipeFlags returns for the touched
        // position and point.
        return getSwipeFlags(holder, position, x, y);
    }

    @Override
    default void onSetSwipeBackground(VH holder, int position, int type) {
        setItemBackground(holder, position, type);
    }

    @Override
    default void onSwipeItemStarted(VH holder, int position) {
        // The library's swipe-start call is handed to onSwipeFinished, so implementers receive it
        // under that name.
        onSwipeFinished(holder, position);
    }
}
