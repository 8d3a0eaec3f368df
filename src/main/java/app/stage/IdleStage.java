package app.stage;

import action.SwipeAction;

public class IdleStage extends SwipeAction {
    /**
     * Idle stage uses stage id 0, and all of its hooks do nothing.
     */
    public IdleStage() {
        super(0);
    }
}
