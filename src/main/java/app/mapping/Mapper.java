package app.mapping;

/**
 * The sync client as the use cases see it (app.connection.SyncClient).
 */
public interface Mapper {
}
