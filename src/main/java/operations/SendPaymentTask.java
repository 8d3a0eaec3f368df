/*
 * Sends a close-and-pay request with the amount and payment method for a server bill id, then
 * refreshes the local bills.
 */
package operations;

import android.content.Context;

import app.error2.AppException;
import sync.task.BaseSyncTask;

/**
 * Closes and pays a bill on the server ("sucty_uzavretie"). A bill the server has not had yet is
 * sent first; the resolver then finds its server id among the bills downloaded after.
 */
public class SendPaymentTask extends BaseSyncTask {

    public interface IdResolver {
        /**
         * Maps an alias to a server id; 0 means no id is known.
         */
        long getId(long idAlias);
    }

    private final long id;
    private final double amount;
    private final String paymentMethod;
    private final IdResolver idResolver;

    public SendPaymentTask(Context context, long id, double amount, String paymentMethod, IdResolver idResolver,
                           TaskListener listener) {
        super(context, listener);
        this.id = id;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        this.idResolver = idResolver;
    }

    @Override
    protected int getTaskId() {
        return 7;
    }

    @Override
    protected Object doWork() throws AppException {
        long serverId = id;
        // With a resolver, the bills are refreshed first and the id comes from the resolver, asked
        // with 0, instead of from the id field. A result of 0 fails with AppException -7 before
        // anything is sent.
        if (idResolver != null) {
            refreshReceipts();
            serverId = idResolver.getId(0);
            if (serverId == 0) {
                throw new AppException(-7, "Synchro is required before this operation.");
            }
        }
        sendData("sucty_uzavretie", getStore().buildPaymentRequest(serverId, amount, paymentMethod));
        refreshReceipts();
        return null;
    }
}
