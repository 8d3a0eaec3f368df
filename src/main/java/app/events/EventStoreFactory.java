/*
 * Injection factory for DatabaseEventStore. It holds four providers and resolves them only when
 * get is called, passing the values to newInstance. newInstance accepts the last two arguments
 * untyped and casts them to TouchOperation and SchemaManager. The static create and newInstance
 * let callers build either the factory or a store directly.
 */
package app.events;

import app.di2.Factory;
import app.inject.Provider;
import providers.AppContext;

public final class EventStoreFactory implements Factory<DatabaseEventStore> {
    private final Provider<AppContext> wallClock;
    private final Provider<AppContext> monotonicClock;
    private final Provider<TouchOperation> config;
    private final Provider<SchemaManager> store;

    /**
     * wallClock and monotonicClock share a type, so a swapped call still compiles; their order is
     * passed unchanged into the DatabaseEventStore constructor.
     */
    public EventStoreFactory(
            Provider<AppContext> wallClock,
            Provider<AppContext> monotonicClock,
            Provider<TouchOperation> config,
            Provider<SchemaManager> store) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.store = store;
    }

    @Override
    public DatabaseEventStore get() {
        // Each call asks every provider again, so no store or dependency is cached by the factory.
        return newInstance(this.wallClock.get(), this.monotonicClock.get(), this.config.get(), this.store.get());
    }

    public static EventStoreFactory create(
            Provider<AppContext> wallClock,
            Provider<AppContext> monotonicClock,
            Provider<TouchOperation> config,
            Provider<SchemaManager> store) {
        return new EventStoreFactory(wallClock, monotonicClock, config, store);
    }

    /**
     * A config or store that is not a TouchOperation or SchemaManager fails here with
     * ClassCastException.
     */
    public static DatabaseEventStore newInstance(
            AppContext wallClock, AppContext monotonicClock, Object config, Object store) {
        return new DatabaseEventStore(wallClock, monotonicClock, (TouchOperation) config, (SchemaManager) store);
    }
}
