/*
 * Singleton component factory that obtains a Cleaner from Cleaner.create() without reading the
 * container.
 */
package di.factories;

import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Obtains the {@link Backend} from its static creator method.
 */
public final class StaticComponentFactory implements ComponentFactory {

    public static final StaticComponentFactory instance = new StaticComponentFactory();

    private StaticComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // BackendProviderFactory consumes this Cleaner when it builds its CloseGuard.Factory.
        return Cleaner.create();
    }
}
