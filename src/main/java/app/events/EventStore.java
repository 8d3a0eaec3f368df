package app.events;

import app.transport.TransportContext;

import java.io.Closeable;

/**
 * This is a Closeable, so callers should close the store once they have finished with it.
 */
public interface EventStore extends Closeable {
    void markSent(Iterable<Total> events);
    Iterable<Total> loadEvents(TransportContext transportContext);
    boolean hasPendingEvents(TransportContext transportContext);
    void deleteEvents(Iterable<Total> events);
    int getCount();
    long persist(TransportContext transportContext);
    void setNextCallTime(TransportContext transportContext, long delta);
    Iterable<TransportContext> loadTransportContexts();
}
