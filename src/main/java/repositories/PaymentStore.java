/*
 * Ties BaseStore to ResultCategory values, passing provider and options unchanged to the
 * superclass constructor.
 */
package repositories;

import app.result.ResultCategory;

import store.BaseStore;
import store.Provider;
import store.StoreOptions;

public class PaymentStore extends BaseStore<ResultCategory> {

    public PaymentStore(Provider<ResultCategory> provider, StoreOptions<ResultCategory> options) {
        super(provider, options);
    }
}
