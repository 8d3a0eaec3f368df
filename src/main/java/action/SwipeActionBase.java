package action;

public abstract class SwipeActionBase extends SwipeAction {
    /**
     * Every subclass shares stage id 1.
     */
    public SwipeActionBase() {
        super(1);
    }
}
