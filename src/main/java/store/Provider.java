/*
 * Holds a data type together with its mapper, the mapper typed only as Object; only the type can
 * be read back.
 */
package store;

import app.connection.DataType;

/**
 * Pairs a synced data type with the mapper of its rows.
 */
public class Provider<T> {
    private final DataType type;
    private final Object mapper;

    public Provider(DataType type, Object mapper) {
        this.type = type;
        this.mapper = mapper;
    }

    public DataType getType() {
        return type;
    }
}
