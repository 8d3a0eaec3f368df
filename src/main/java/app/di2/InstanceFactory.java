package app.di2;

import dagger.internal.Preconditions;

/**
 * A {@link Provider} implementation that contains a single reference that is returned from {@link
 * #get()}
 */

public final class InstanceFactory<T> implements Factory<T> {

    private final T instance;

    private static final InstanceFactory<Object> NULL_FACTORY = new InstanceFactory<>(null);

    /** Sets the instance state of this factory. */
    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Constructs a {@link Factory} given a pre-created object, which must not be {@code null}.
     */
    public static <T> Factory<T> create(T instance) {
        // Null is rejected here, so get() on a factory made by create() never returns null.
        return new InstanceFactory<T>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        // Same reference on every call; nothing new is built.
        return instance;
    }
}
