/*
 * Sends a merge request built from the kept bill's id and the merged bill's id, then refreshes the
 * local bills. There is no result value.
 */
package operations;

import android.content.Context;

import app.error2.AppException;
import sync.task.BaseSyncTask;

/**
 * Merges a synchronised bill into another on the server ("sucty_spojenie"): the lines of the
 * second go to the first, which stays.
 */
public class JoinReceiptsTask extends BaseSyncTask {
    private final long targetId;
    private final long id;

    public JoinReceiptsTask(Context context, long targetId, long id, TaskListener listener) {
        super(context, listener);
        this.targetId = targetId;
        this.id = id;
    }

    @Override
    protected int getTaskId() {
        return 9;
    }

    @Override
    protected Object doWork() throws AppException {
        // If the send fails, the refresh is skipped and the local bills stay as they were.
        sendData("sucty_spojenie", getStore().buildIdTargetRequest(targetId, id));
        refreshReceipts();
        return null;
    }
}
