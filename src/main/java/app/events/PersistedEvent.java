/*
 * Value object that implements the library's PersistedEvent type under the same simple name and
 * carries an event id, its transport context and the event. The constructor rejects a null context
 * or event, which lets equals, hashCode and toString dereference both without checks. Equality is
 * defined against the library type, so it compares by these three values whatever the other
 * object's class.
 */
package app.events;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

final class PersistedEvent extends com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent {
    private final long eventId;
    private final TransportContext transportContext;
    private final EventInternal event;

    /**
     * Only the two object fields are checked; the id is a primitive and cannot be null.
     */
    PersistedEvent(long eventId, TransportContext transportContext, EventInternal event) {
        this.eventId = eventId;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }

    @Override
    public long getId() {
        return eventId;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any implementation of the library type can be equal to this one, not just this class,
        // provided its id, context and event match.
        if (o instanceof com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent) {
            com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent that =
                    (com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent) o;
            // The primitive id is compared first, before the two equals calls.
            return (this.eventId == that.getId())
                    && (this.transportContext.equals(that.getTransportContext()))
                    && (this.event.equals(that.getEvent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-and-XOR hash over the three fields. The long id is folded by XORing its high
        // and low halves and keeping the low 32 bits; for example, id 0x100000002 contributes 1 ^
        // 2 = 3.
        int h = 1;
        h *= 1000003;
        h ^= (this.eventId >>> 32) ^ this.eventId;
        h *= 1000003;
        h ^= this.transportContext.hashCode();
        h *= 1000003;
        h ^= this.event.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PersistedEvent{"
                + "id="
                + this.eventId
                + ", "
                + "transportContext="
                + this.transportContext
                + ", "
                + "event="
                + this.event
                + "}";
    }
}
