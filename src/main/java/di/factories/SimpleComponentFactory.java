/*
 * Singleton component factory that creates an MlKitThreadPool without reading anything from the
 * container.
 */
package di.factories;

import com.google.mlkit.common.sdkinternal.MlKitThreadPool;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates an {@link Environment} without dependencies.
 */
public final class SimpleComponentFactory implements ComponentFactory {

    public static final SimpleComponentFactory instance = new SimpleComponentFactory();

    private SimpleComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // HelperComponentFactory reaches this pool lazily through a Provider.
        return new MlKitThreadPool();
    }
}
