package app.queue;

/**
 * Queue of the sync uploads (SyncQueue).
 */
public class QueueStore {
}
