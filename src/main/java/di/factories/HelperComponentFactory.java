package di.factories;

import app.deps.ComponentDependency;
import app.deps.Environment;
import di.core.ComponentContainer;
import di.core.ComponentFactory;

/**
 * Factory for helper that depends on a provider of {@link Environment}.
 */
public final class HelperComponentFactory implements ComponentFactory {

    public static final HelperComponentFactory instance = new HelperComponentFactory();

    private HelperComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Passes a provider rather than an instance, so Environment is resolved only when the
        // dependency asks for it.
        return new ComponentDependency(container.getProvider(Environment.class));
    }
}
