/*
 * Splits an account by issuing a receipt group for the given movements through
 * TaskManager.issueReceiptGroup. A loading indicator covers the task. The listener is notified on
 * both outcomes. On success the host, which must be a UcetActivity, shows the account list for the
 * account's code. Errors with code -7 prompt a sync, and other errors show their message.
 */
package app.account.ops;

import java.util.List;

import app.account2.SnackHelper;
import app.account2.TaskManager;
import store.ReceiptStore;
import app.error2.AppException;
import app.model.Account;
import app.model.Movement;
import base.BaseActivity;
import sk.belvifen.casnik.view.receipts.UcetActivity;
import sync.task.BaseSyncTask;

public class SplitUcetOperation extends UcetOperation {

    public SplitUcetOperation(BaseActivity host, Listener listener) {
        super(host, listener);
    }

    public void split(long accountId, List<Movement> movements) {
        // Null or empty movements end the call at once, before any loading indicator or lookup.
        if (movements == null || movements.isEmpty()) {
            return;
        }

        getHost().showLoading();
        final Account account = ReceiptStore.findAccount(getHost(), accountId);
        // The indicator was already shown, so a missing account must hide it before returning.
        if (account == null) {
            getHost().hideLoading();
            return;
        }
        TaskManager.issueReceiptGroup(getHost(), account, movements, new BaseSyncTask.TaskListener<Void>() {
            @Override
            public void onError(int taskId, AppException error) {
                if (getHost() == null) {
                    return;
                }

                getHost().hideLoading();
                notifyListener();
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
                ((UcetActivity) getHost()).showUctyList(account.getCode());
                notifyListener();
                new SnackHelper.SnackBuilder(getHost())
                        .setText("Účet rozdelený.")
                        .show();
            }
        });
    }

}
