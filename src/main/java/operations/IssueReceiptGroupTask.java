/*
 * Sends a split request, built by the store from the bill id, its code, the company id, a note and
 * the lines to move. It then refreshes the local bills so the new bill appears.
 */
package operations;

import android.content.Context;

import java.util.List;

import app.error2.AppException;
import app.model.Movement;
import sync.task.BaseSyncTask;

/**
 * Splits lines (or parts of lines) of a synchronised bill off into a new bill on the same table
 * on the server ("sucty_rozdelenie").
 */
public class IssueReceiptGroupTask extends BaseSyncTask {
    private final Long id;
    private final String code;
    private final Long companyId;
    private final String note;
    private final List<Movement> items;

    public IssueReceiptGroupTask(Context context, Long id, String code, Long companyId, String note,
                                 List<Movement> items, TaskListener listener) {
        super(context, listener);
        this.id = id;
        this.code = code;
        this.companyId = companyId;
        this.note = note;
        this.items = items;
    }

    @Override
    protected int getTaskId() {
        // Task id 10. The other bill tasks use 7 to 9, so each task has its own id.
        return 10;
    }

    @Override
    protected Object doWork() throws AppException {
        // If sendData throws, the refresh is skipped and the AppException passes to the base task.
        sendData("sucty_rozdelenie", getStore().buildAccountReport(id, code, companyId, note, items));
        refreshReceipts();
        return null;
    }
}
