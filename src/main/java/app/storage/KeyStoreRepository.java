package app.storage;

import pos.keystore.KeyStoreSource;

/**
 * The store is kept but no member here uses it.
 */
public class KeyStoreRepository implements KeyStoreSource {

    private final KeyStore store;

    public KeyStoreRepository(KeyStore store) {
        this.store = store;
    }
}
