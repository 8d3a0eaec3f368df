package di.factories;

import app.session.SessionHolder;
import app.deps.AppConfig;
import di.core.ComponentContainer;
import di.core.ComponentFactory;

/**
 * Creates the {@link SessionHolder} from {@link AppConfig}.
 */
public final class ScopedWrapperFactory implements ComponentFactory {

    /**
     * Stateless singleton; the private constructor keeps this the only instance.
     */
    public static final ScopedWrapperFactory instance = new ScopedWrapperFactory();

    private ScopedWrapperFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Each call builds a new SessionHolder from the container's AppConfig.
        return new SessionHolder(container.get(AppConfig.class));
    }
}
