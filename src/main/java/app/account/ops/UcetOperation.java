/*
 * Holds the shared state and feedback helpers for the account operations. Each operation keeps its
 * host activity, which is fixed by the constructor, and an optional listener that may be null.
 * Subclasses call notifyListener, showError and showSyncPrompt from their task callbacks.
 */
package app.account.ops;

import android.view.View;

import app.account2.SnackHelper;
import app.account2.TaskManager;
import app.error2.AppException;
import app.ui.util.ErrorMessages;
import base.BaseActivity;
import sync.task.BaseSyncTask;

public abstract class UcetOperation {

    private BaseActivity host;

    /**
     * This stays null when the one-argument constructor is used, so notifyListener does nothing
     * for those operations.
     */
    protected Listener listener;

    public UcetOperation(BaseActivity host) {
        this.host = host;
    }

    public UcetOperation(BaseActivity host, Listener listener) {
        this.host = host;
        this.listener = listener;
    }

    protected void notifyListener() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    public BaseActivity getHost() {
        return host;
    }

    /**
     * A resource id of 0 means the code has no mapped message. In that case the exception's own
     * message is shown after the same prefix.
     */
    protected void showError(AppException error) {
        int messageRes = ErrorMessages.messageResourceFor(error.getCode());
        String message = messageRes == 0 ? error.getMessage() : host.getString(messageRes);
        new SnackHelper.SnackBuilder(host)
                .setText("Chyba: " + message)
                .show();
    }

    /**
     * The snackbar action starts a record sync. On success the host rebuilds its views, and on
     * failure the error goes through showError.
     */
    protected void showSyncPrompt() {
        new SnackHelper.SnackBuilder(host)
                .setText("Potrebná synchronizácia")
                .setActionText("Spustiť", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskManager.syncRecords(host, new BaseSyncTask.TaskListener<Void>() {
                            @Override
                            public void onError(int taskId, AppException error) {
                                showError(error);
                            }

                            @Override
                            public void onSuccess(int taskId, Void result) {
                                host.initViews();
                            }
                        });
                    }
                })
                .show();
    }

    public interface Listener {
        void onComplete();
    }
}
