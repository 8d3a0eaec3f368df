/*
 * Ties BaseStore to WarningCategory values, passing provider and options unchanged to the
 * superclass constructor.
 */
package repositories;

import app.result.WarningCategory;

import store.BaseStore;
import store.Provider;
import store.StoreOptions;

public class PartnerStore extends BaseStore<WarningCategory> {

    public PartnerStore(Provider<WarningCategory> provider, StoreOptions<WarningCategory> options) {
        super(provider, options);
    }
}
