/*
 * Base holder for expandable rows that keeps the flat list position set by its owner and exposes
 * the subclass-supplied item view as the holder's view, which BaseViewHolder then uses as its
 * swipeable container.
 */
package app.expandable;

import android.view.View;

import app.position.Positionable;
import widget.BaseViewHolder;

public abstract class ExpandableViewHolder extends BaseViewHolder
        implements Positionable {
    private int flatPosition;

    public ExpandableViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getFlatPosition() {
        return flatPosition;
    }

    @Override
    public void setFlatPosition(int flatPosition) {
        this.flatPosition = flatPosition;
    }

    /**
     * The part of the row that slides when it is swiped.
     */
    public abstract View getItemView();

    @Override
    public View getView() {
        return getItemView();
    }
}
