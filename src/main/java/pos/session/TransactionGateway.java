/*
 * Forwards per-shift payment bill loading, saving and existence checks to a TransactionStore.
 */
package pos.session;

import app.receipt.PaymentBill;
import pos.payment.result.PaymentResult;

public class TransactionGateway {
    private final TransactionStore store;

    public TransactionGateway(TransactionStore store) {
        this.store = store;
    }

    public PaymentResult<PaymentBill> load(long shiftId) {
        return store.load(shiftId);
    }

    public boolean exists(long shiftId) {
        return store.exists(shiftId);
    }

    public PaymentResult<Void> save(long shiftId, PaymentBill payment) {
        return store.save(shiftId, payment);
    }

    /**
     * Deleting is done by saving a null bill, and the result of that save is discarded.
     */
    public void delete(long shiftId) {
        store.save(shiftId, null);
    }

}
