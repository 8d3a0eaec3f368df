package app.transport;

/**
 * Transport handed to AppComponent for SyncQueue.
 */
public class Transport {
}
