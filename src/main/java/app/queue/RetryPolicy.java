package app.queue;

/**
 * Retry policy of the sync uploads (SyncQueue).
 */
public class RetryPolicy {
}
