package app.stage;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;

import action.SwipeAction;

public class IdleStage extends SwipeAction {
    /**
     * Idle stage uses stage id AFTER_SWIPE_REACTION_DEFAULT (0), and all of its hooks do nothing.
     */
    public IdleStage() {
        super(SwipeableItemConstants.AFTER_SWIPE_REACTION_DEFAULT);
    }
}
