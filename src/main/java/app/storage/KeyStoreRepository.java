/*
 * Holds the StoreHolder passed to its constructor and offers it as a KeyStoreSource.
 */
package app.storage;

import app.ledger.bridge.StoreHolder;
import pos.keystore.KeyStoreSource;

public class KeyStoreRepository implements KeyStoreSource {

    private final StoreHolder store;

    public KeyStoreRepository(StoreHolder store) {
        this.store = store;
    }
}
