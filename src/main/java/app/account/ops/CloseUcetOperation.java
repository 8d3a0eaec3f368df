/*
 * Closes an account by sending a payment through TaskManager, then refreshes the host screen and
 * shows a snackbar when the task reports back. It opens no loading indicator, so neither callback
 * hides one. The listener passed to the constructor is notified on both success and error.
 */
package app.account.ops;

import app.account2.SnackHelper;
import app.account2.TaskManager;
import app.error2.AppException;
import app.model.Account;
import base.BaseActivity;
import sync.task.BaseSyncTask;

public class CloseUcetOperation extends UcetOperation {

    public CloseUcetOperation(BaseActivity host, Listener listener) {
        super(host, listener);
    }

    /**
     * The account is final so the success callback can read its code for the confirmation text.
     * Views are rebuilt on every outcome.
     */
    public void closeAccount(final Account account, String code, double amount) {
        TaskManager.sendPayment(getHost(), account, code, amount, new BaseSyncTask.TaskListener<Void>() {
            @Override
            public void onError(int taskId, AppException error) {
                // Skips all UI work, including the listener call, when the operation has no host.
                if (getHost() == null) {
                    return;
                }

                notifyListener();

                // Error code -7 gets a fixed snackbar text instead of the mapped error message.
                // Any other code goes through showError.
                if (error.getCode() != -7) {
                    getHost().initViews();
                    showError(error);
                } else {
                    getHost().initViews();
                    new SnackHelper.SnackBuilder(getHost())
                            .setText("Zopakujte")
                            .show();
                }
            }

            @Override
            public void onSuccess(int taskId, Void result) {
                if (getHost() == null) {
                    return;
                }
                getHost().initViews();
                notifyListener();
                new SnackHelper.SnackBuilder(getHost())
                        .setText(account.getCode() + " účet uzavretý.")
                        .show();
            }
        });
    }

}
