/*
 * Gives subclasses a no-argument constructor that sets their stage id to the library's remove-item
 * after-swipe reaction constant.
 */
package action;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;

public abstract class SwipeActionBase extends SwipeAction {
    /**
     * Every subclass shares stage id AFTER_SWIPE_REACTION_REMOVE_ITEM (1).
     */
    public SwipeActionBase() {
        super(SwipeableItemConstants.AFTER_SWIPE_REACTION_REMOVE_ITEM);
    }
}
