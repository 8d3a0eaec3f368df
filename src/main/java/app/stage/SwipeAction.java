package app.stage;

public abstract class SwipeAction {
    private final int stageId;

    protected SwipeAction(int stageId) {
        this.stageId = stageId;
    }

    protected void onFinish() {}
    protected void onCancel() {}
    protected void onBegin() {}

    /**
     * Runs onBegin then onFinish right away. onCancel runs only through cancel().
     */
    final public void run()
    {
        onBegin();
        onFinish();
    }

    final public void cancel()
    {
        onCancel();
    }

    public int getStageId()
    {
        return stageId;
    }
}
