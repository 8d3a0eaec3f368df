/*
 * Moves an account by changing its note through TaskManager.updateNote. It shows a loading
 * indicator around the asynchronous task, and on success it asks the given detail fragment to
 * refresh and confirms with a snackbar. Errors with code -7 offer a sync action, and any other
 * error shows its message.
 */
package app.account.ops;

import app.account2.SnackHelper;
import app.account2.TaskManager;
import store.ReceiptStore;
import app.error2.AppException;
import app.model.Account;
import base.BaseActivity;
import sync.task.BaseSyncTask;
import ui.ucet.UcetDetailFragment;

public class MoveUcetOperation extends UcetOperation {

    public MoveUcetOperation(BaseActivity host) {
        super(host);
    }

    public void move(long accountId, String note, final UcetDetailFragment fragment) {
        // A null note cancels the move before any loading indicator appears, so nothing needs
        // hiding.
        if (note == null) {
            return;
        }

        getHost().showLoading();
        final Account account = ReceiptStore.findAccount(getHost(), accountId);
        // An unknown id hides the indicator that was just shown and ends without starting a task.
        if (account == null) {
            getHost().hideLoading();
            return;
        }
        TaskManager.updateNote(getHost(), account, note, new BaseSyncTask.TaskListener<Void>() {
            @Override
            public void onError(int taskId, AppException error) {
                if (getHost() == null) {
                    return;
                }

                getHost().hideLoading();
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
                // The fragment is captured when move is called, and this is the only place it is
                // used.
                fragment.refreshUi();
                new SnackHelper.SnackBuilder(getHost())
                        .setText("Účet presunutý.")
                        .show();
            }
        });
    }

}
