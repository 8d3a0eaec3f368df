/*
 * Singleton component factory that builds a CloseGuard.Factory around the Cleaner resolved from
 * the component container.
 */
package di.factories;

import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Wraps the {@link Backend} in a {@link BackendProvider}.
 */
public final class BackendProviderFactory implements ComponentFactory {

    public static final BackendProviderFactory instance = new BackendProviderFactory();

    private BackendProviderFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // container.get resolves the Cleaner immediately, so one must be registered;
        // StaticComponentFactory produces one with Cleaner.create().
        return new CloseGuard.Factory(container.get(Cleaner.class));
    }
}
