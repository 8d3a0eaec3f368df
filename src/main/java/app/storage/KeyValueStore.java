package app.storage;

/**
 * Key-value store of string values under long keys.
 */
public interface KeyValueStore {

    /**
     * Save value with given key.
     * @param key Key identifier
     * @param value Value to save
     */
    void put(long key, String value);

    /**
     * Get saved value assigned to given key.
     * @param key Key identifier
     * @return The saved value
     */
    String get(long key);
}
