/*
 * Holds the SharedPreferences it is given, as the StoreOptions behind the stock documents' locks.
 */
package app.storage;

import android.content.SharedPreferences;

import store.StoreOptions;

/**
 * Locks of the stock documents, kept in the data source's own preferences file.
 */
public class LockStore implements StoreOptions {
    private final SharedPreferences preferences;

    public LockStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
