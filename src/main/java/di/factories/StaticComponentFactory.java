package di.factories;

import app.deps.Backend;
import di.core.ComponentContainer;
import di.core.ComponentFactory;

/**
 * Obtains the {@link Backend} from its static creator method.
 */
public final class StaticComponentFactory implements ComponentFactory {

    /**
     * Stateless singleton; creation is delegated entirely to the static method.
     */
    public static final StaticComponentFactory instance = new StaticComponentFactory();

    private StaticComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Any reuse of the Backend depends on Backend.create and the container.
        return Backend.create();
    }
}
