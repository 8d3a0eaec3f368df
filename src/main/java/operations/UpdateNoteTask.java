/*
 * Sends a move request built from the bill id and the target table code, then refreshes the local
 * bills. This is task id 8.
 */
package operations;

import android.content.Context;

import app.error2.AppException;
import sync.task.BaseSyncTask;

/**
 * Moves a synchronised bill to another table on the server ("sucty_presun").
 */
public class UpdateNoteTask extends BaseSyncTask {
    private final long id;
    private final String code;

    public UpdateNoteTask(Context context, long id, String code, TaskListener listener) {
        super(context, listener);
        this.id = id;
        this.code = code;
    }

    @Override
    protected int getTaskId() {
        return 8;
    }

    @Override
    protected Object doWork() throws AppException {
        // A failed send throws before the refresh, so the local bills keep the old table.
        sendData("sucty_presun", getStore().buildAccountInfo(id, code));
        refreshReceipts();
        return null;
    }
}
