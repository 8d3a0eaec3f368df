package app.provider;

/**
 * Interface for providing values of given type.
 *
 * @param <T> type of the provided value
 */
public interface ValueProvider<T> {

    /**
     * @return value of given type
     */
    T get();
}
