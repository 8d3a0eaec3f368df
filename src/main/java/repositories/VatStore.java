/*
 * Ties BaseStore to StatusCategory values, passing provider and options unchanged to the
 * superclass constructor.
 */
package repositories;

import app.result.StatusCategory;

import store.BaseStore;
import store.Provider;
import store.StoreOptions;

public class VatStore extends BaseStore<StatusCategory> {

    public VatStore(Provider<StatusCategory> provider, StoreOptions<StatusCategory> options) {
        super(provider, options);
    }
}
