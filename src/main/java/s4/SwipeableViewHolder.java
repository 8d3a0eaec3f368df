/*
 * Adds to the advrecyclerview SwipeableItemViewHolder the state a swipeable row's holder must
 * carry: the view it moves, item type, swipe direction, enabled flag and offset, drag coordinates
 * with an onDrag callback, and min and max bounds on both axes.
 */
package s4;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemViewHolder;

/**
 * A swipeable row: the view that slides (getView) and the swipe and drag state its holder keeps.
 */
public interface SwipeableViewHolder extends SwipeableItemViewHolder {

    View getView();

    void onDrag(float x, float y, boolean fromUser);

    void setItemType(int itemType);

    int getItemType();

    int getSwipeDirection();

    void setSwipeDirection(int swipeDirection);

    boolean isSwipeEnabled();

    void setSwipeEnabled(boolean enabled);

    int getSwipeOffset();

    void setSwipeOffset(int swipeOffset);

    float getMinX();

    float getMaxX();

    float getMinY();

    float getMaxY();

    float getDragX();

    void setDragX(float x);

    float getDragY();

    void setDragY(float y);
}
