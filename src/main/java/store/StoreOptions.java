package store;

/**
 * Local side of a synced store: the repository of its rows (app.presenter) or the lock store.
 */
public interface StoreOptions<T> {
}
