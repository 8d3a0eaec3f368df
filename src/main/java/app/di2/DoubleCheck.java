package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Memoizes the result of another Provider, ensuring that the same instance is returned
 * always. In addition, calls the dependent provider's method at most once by
 * synchronizing and double-checking the current memoized value.
 */
public final class DoubleCheck<T> implements Provider<T> {

    /**
     * Sentinel that no factory can return, so a null result still counts as initialized and is
     * memoized.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> factory;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider<T> factory) {
        this.factory = factory;
    }

    /**
     * Returns a {@link Provider} that caches the value from the given delegate provider.
     */

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Preconditions.checkNotNull(delegate);
        // Wrapping a DoubleCheck again would only add a second lock, so it is returned unchanged.
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<>(delegate);
    }

    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        // Anything but the sentinel means factory.get() already stored an instance during this
        // same call.
        boolean isReentrantInitialization = currentInstance != UNINITIALIZED;
        if (isReentrantInitialization && (currentInstance != newInstance)) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". This is likely "
                            + "due to a circular dependency.");
        }
        return newInstance;
    }

    /**
     * {@inheritDoc}
     *
     * <p>The instance returned is memoized so that the same instance is always returned.
     */

    @Override
    public T get() {
        // Volatile field is read once; after initialization no call takes the lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have finished initialization
                // while this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();

                    // If the call to factory.get() was reentrant, the current instance is already
                    // set; otherwise it is still UNINITIALIZED.
                    instance = reentrantCheck(instance, result);

                    // Null out the reference to the provider; it is no longer needed.
                    factory = null;
                }
            }
        }
        return (T) result;
    }
}
