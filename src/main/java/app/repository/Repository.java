package app.repository;

/**
 * The sync queue as the use cases see it (app.transport.SyncQueue).
 */
public interface Repository {
}
