/*
 * Ties BaseStore to Session values, passing provider and options unchanged to the superclass
 * constructor.
 */
package repositories;

import session.Session;

import store.BaseStore;
import store.Provider;
import store.StoreOptions;

public class InvoiceStore extends BaseStore<Session> {

    public InvoiceStore(Provider<Session> provider, StoreOptions<Session> options) {
        super(provider, options);
    }
}
