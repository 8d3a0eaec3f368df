/*
 * Holds per-row swipe and drag state for the swipe library: direction, offset, an enabled flag,
 * the last drag coordinates and an item type, each a plain field read and written through its
 * getter and setter. The swipeable container is whatever getView returns, which subclasses supply.
 * Nothing here acts on the stored values; the library or other callers read them back.
 */
package widget;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

import s4.SwipeableViewHolder;

public abstract class BaseViewHolder extends AbstractSwipeableItemViewHolder
        implements SwipeableViewHolder {
    private int swipeDirection = 0;
    private int swipeOffset = 0;
    /**
     * Swiping starts enabled, while direction and offset start at zero.
     */
    private boolean swipeEnabled = true;
    /**
     * These bounds are fixed: no method here assigns them, so getMinX, getMaxX, getMinY and
     * getMaxY always return these initial values.
     */
    private float minX = -65536, maxX = 65536;
    private float minY = -65537, maxY = 65536 + 1;
    private float dragX, dragY;
    private int itemType;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onDrag(float x, float y, boolean fromUser) {

    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getSwipeDirection() {
        return swipeDirection;
    }

    @Override
    public void setSwipeDirection(int swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    @Override
    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public int getSwipeOffset() {
        return swipeOffset;
    }

    @Override
    public void setSwipeOffset(int swipeOffset) {
        this.swipeOffset = swipeOffset;
    }

    @Override
    public float getMinX() {
        return minX;
    }

    @Override
    public float getMaxX() {
        return maxX;
    }

    @Override
    public float getMinY() {
        return minY;
    }

    @Override
    public float getMaxY() {
        return maxY;
    }

    @Override
    public float getDragX() {
        return dragX;
    }

    @Override
    public void setDragX(float x) {
        dragX = x;
    }

    @Override
    public float getDragY() {
        return dragY;
    }

    @Override
    public void setDragY(float y) {
        dragY = y;
    }

    @Override
    public View getSwipeableContainerView() {
        return getView();
    }
}
