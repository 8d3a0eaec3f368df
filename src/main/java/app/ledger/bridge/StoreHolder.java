package app.ledger.bridge;

import store.PaymentCache;
import mappers.ReceiptMapper;
import repositories.PaymentRepository;

/**
 * Holds a payment cache and a receipt mapper for the payment repository role; it declares no
 * further members.
 */
public class StoreHolder implements PaymentRepository {

    private final PaymentCache store;
    private final ReceiptMapper converter;

    public StoreHolder(PaymentCache store, ReceiptMapper converter) {
        this.store = store;
        this.converter = converter;
    }


}
