/*
 * Marks a Provider as a factory type without adding any methods.
 */
package app.di2;

import javax.inject.Provider;

public interface Factory<T> extends Provider<T> {
}
