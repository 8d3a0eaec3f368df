/*
 * Value class that pairs an AppContext field named clock with a map from Trigger to Value. Both
 * fields are required, and toString, equals and hashCode depend only on these two fields.
 */
package app.scheduler;

import java.util.Map;

import providers.AppContext;
import trigger.Trigger;

final class AutoValueSchedulerConfig extends AccountReceipt {

    private final AppContext clock;
    private final Map<Trigger, Value> values;

    /**
     * The null checks run in field order, so a null clock is reported even when values is also
     * null.
     */
    AutoValueSchedulerConfig(AppContext clock, Map<Trigger, Value> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    AppContext clock() {
        return clock;
    }

    @Override
    Map<Trigger, Value> values() {
        return values;
    }

    @Override
    public String toString() {
        return "SchedulerConfig{"
                + "clock=" + clock
                + ", values=" + values
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AccountReceipt and compares through its accessors, so an instance of another
        // subclass with equal clock and values counts as equal.
        if (o instanceof AccountReceipt) {
            AccountReceipt that = (AccountReceipt) o;
            return this.clock.equals(that.clock())
                    && this.values.equals(that.values());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed in after a multiply by 1000003, and int overflow wraps
        // silently. Because of this, the order clock-then-values affects the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= clock.hashCode();
        h$ *= 1000003;
        h$ ^= values.hashCode();
        return h$;
    }

}
