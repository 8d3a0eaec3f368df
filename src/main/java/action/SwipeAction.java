/*
 * Turns the swipe library's action callbacks into three hooks, perform, finish and reset, which do
 * nothing unless overridden. Run and cancel call the same hooks directly, outside the library's
 * callback order.
 */
package action;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;

public abstract class SwipeAction extends SwipeResultAction {
    private final int stageId;

    /**
     * The id goes both to the library superclass and to a private copy, which getStageId returns.
     */
    protected SwipeAction(int stageId) {
        super(stageId);
        this.stageId = stageId;
    }

    protected void finish() {}
    protected void reset() {}
    protected void perform() {}

    /**
     * Runs onBegin then onFinish right away. onCancel runs only through cancel().
     */
    final public void run()
    {
        perform();
        finish();
    }

    final public void cancel()
    {
        reset();
    }

    public int getStageId()
    {
        return stageId;
    }

    @Override
    protected void onPerformAction() {
        perform();
    }

    @Override
    protected void onSlideAnimationEnd() {
        finish();
    }

    @Override
    protected void onCleanUp() {
        reset();
    }
}
