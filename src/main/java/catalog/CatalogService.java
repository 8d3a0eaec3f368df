/*
 * Keeps the PaymentApiWrapper as labels and the ProviderRepository as repository, as given, and
 * has no operations of its own.
 */
package catalog;

import app.storage.ProviderRepository;
import payment.PaymentApiWrapper;

/**
 * The stock module's list entries with the payment labels; no view model of the module asks it
 * anything yet.
 */
public class CatalogService {

    private final PaymentApiWrapper labels;
    private final ProviderRepository repository;

    public CatalogService(PaymentApiWrapper labels, ProviderRepository repository) {
        this.labels = labels;
        this.repository = repository;
    }
}
