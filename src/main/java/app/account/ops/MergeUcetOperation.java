/*
 * Merges the source account into the target account through TaskManager.joinReceipts. It exits
 * quietly, with only a debug log, when the two ids match or the target is not found. A loading
 * indicator covers the asynchronous join, and each exit after it opens hides it again. On success
 * the host, which must be a UcetActivity, is told to select the source account.
 */
package app.account.ops;

import android.util.Log;

import app.account2.SnackHelper;
import app.account2.TaskManager;
import store.ReceiptStore;
import app.error2.AppException;
import app.model.Account;
import base.BaseActivity;
import sk.belvifen.casnik.view.receipts.UcetActivity;
import sync.task.BaseSyncTask;

public class MergeUcetOperation extends UcetOperation {

    public MergeUcetOperation(BaseActivity host) {
        super(host);
    }

    public void merge(long sourceId, long targetId) {
        if (sourceId == targetId) {
            Log.d("MergeUcetOperation", "Ucet cant be merged with itself.");
            return;
        }

        // The target is looked up before showLoading, so this early return has no indicator to
        // hide.
        final Account targetAccount = ReceiptStore.findAccount(getHost(), targetId);
        if (targetAccount == null) {
            Log.d("MergeUcetOperation", "Target not in DB");
            return;
        }

        getHost().showLoading();
        final Account sourceAccount = ReceiptStore.findAccount(getHost(), sourceId);
        // Once loading is shown, this return must hide it or the indicator would stay on screen.
        if (sourceAccount == null) {
            getHost().hideLoading();
            return;
        }
        TaskManager.joinReceipts(getHost(), sourceAccount, targetAccount, new BaseSyncTask.TaskListener<Void>() {
            @Override
            public void onError(int taskId, AppException error) {
                if (getHost() == null) {
                    return;
                }

                getHost().hideLoading();
                // Code -7 offers a sync action instead of an error message.
                if (error.getCode() != -7) {
                    showError(error);
                } else {
                    showSyncPrompt();
                }
            }

            @Override
            public void onSuccess(int taskId, Void result) {
                if (getHost() == null) {
                    return;
                }

                getHost().hideLoading();
                ((UcetActivity) getHost()).onUcetSelected(sourceAccount);
                new SnackHelper.SnackBuilder(getHost())
                        .setText("Účty spojené.")
                        .show();
            }
        });
    }

}
