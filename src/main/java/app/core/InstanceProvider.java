/*
 * A one-method supplier, called each time an instance is needed.
 */
package app.core;

/**
 * Supplies an instance when asked (ViewModelFactory).
 */
public interface InstanceProvider<T> {

    T get();
}
