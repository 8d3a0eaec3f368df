/*
 * Maps each data type to one store object; register checks the store against the key's class
 * before keeping it.
 */
package app.registry;

import java.util.HashMap;
import java.util.Map;

import app.connection.DataType;

/**
 * The synced stores of one data source, by data type and store class.
 */
public class Registry {

    /**
     * A data type with the class of its store.
     */
    public static class Key<T> {
        final DataType type;
        final Class<T> storeClass;

        public Key(DataType type, Class<T> storeClass) {
            this.type = type;
            this.storeClass = storeClass;
        }
    }

    /**
     * Keyed by the data type only, so a second register with the same type replaces the first
     * store, whatever its class.
     */
    private final Map<DataType, Object> stores = new HashMap<>();

    public <T> void register(Key<T> key, T store) {
        stores.put(key.type, key.storeClass.cast(store));
    }
}
