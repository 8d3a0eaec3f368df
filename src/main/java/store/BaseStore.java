/*
 * Holds a store's provider and options, both fixed in the constructor; the class exposes neither.
 */
package store;

/**
 * A synced store of one data type: its provider (type and row mapper) and its local repository.
 */
public class BaseStore<T> {
    private final Provider<T> provider;
    private final StoreOptions<T> options;

    public BaseStore(Provider<T> provider, StoreOptions<T> options) {
        this.provider = provider;
        this.options = options;
    }
}
