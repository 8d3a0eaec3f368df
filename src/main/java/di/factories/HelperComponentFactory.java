/*
 * Singleton component factory that builds an ExecutorSelector over a provider of MlKitThreadPool.
 */
package di.factories;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Factory for helper that depends on a provider of {@link Environment}.
 */
public final class HelperComponentFactory implements ComponentFactory {

    public static final HelperComponentFactory instance = new HelperComponentFactory();

    private HelperComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // getProvider passes a lazy Provider, so the thread pool is resolved only when the
        // selector asks for it, not when this component is created.
        return new ExecutorSelector(container.getProvider(MlKitThreadPool.class));
    }
}
