package app.scheduling;

/**
 * Scheduler handed to DatasnapConnection, which only keeps it.
 */
public interface Scheduler {
}
