package di.factories;

import app.deps.Environment;
import di.core.ComponentContainer;
import di.core.ComponentFactory;

/**
 * Creates an {@link Environment} without dependencies.
 */
public final class SimpleComponentFactory implements ComponentFactory {

    /**
     * Stateless singleton with no dependencies to resolve.
     */
    public static final SimpleComponentFactory instance = new SimpleComponentFactory();

    private SimpleComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // A new Environment is built on every call; the container decides any reuse.
        return new Environment();
    }
}
