/*
 * Closeable store of persisted events keyed by transport context. It covers an event's lifecycle
 * from persisting through loading and marking sent to deletion, and adds a total count and
 * per-context scheduling of the next call time.
 */
package app.events;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.io.Closeable;

public interface EventStore extends Closeable {
    void markSent(Iterable<PersistedEvent> events);
    Iterable<PersistedEvent> loadEvents(TransportContext transportContext);
    boolean hasPendingEvents(TransportContext transportContext);
    void deleteEvents(Iterable<PersistedEvent> events);
    int getCount();
    long persist(TransportContext transportContext);
    void setNextCallTime(TransportContext transportContext, long delta);
    Iterable<TransportContext> loadTransportContexts();
}
