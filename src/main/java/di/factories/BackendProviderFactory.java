package di.factories;

import app.deps.Backend;
import app.deps.BackendProvider;
import di.core.ComponentContainer;
import di.core.ComponentFactory;

/**
 * Wraps the {@link Backend} in a {@link BackendProvider}.
 */
public final class BackendProviderFactory implements ComponentFactory {

    /**
     * Stateless singleton; the private constructor keeps this the only instance.
     */
    public static final BackendProviderFactory instance = new BackendProviderFactory();

    private BackendProviderFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Requires Backend to be registered in the container, for example through
        // StaticComponentFactory.
        return new BackendProvider(container.get(Backend.class));
    }
}
