/*
 * Ties BaseStore to ErrorCategory values, passing provider and options unchanged to the superclass
 * constructor.
 */
package repositories;

import app.result.ErrorCategory;

import store.BaseStore;
import store.Provider;
import store.StoreOptions;

public class ItemStore extends BaseStore<ErrorCategory> {

    public ItemStore(Provider<ErrorCategory> provider, StoreOptions<ErrorCategory> options) {
        super(provider, options);
    }
}
