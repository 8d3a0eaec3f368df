/*
 * Singleton component factory that builds a SessionHolder from the MlKitContext in the component
 * container.
 */
package di.factories;

import app.session.SessionHolder;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates the {@link SessionHolder} from {@link AppConfig}.
 */
public final class ScopedWrapperFactory implements ComponentFactory {

    public static final ScopedWrapperFactory instance = new ScopedWrapperFactory();

    private ScopedWrapperFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Requires a registered MlKitContext. The resulting holder is what the binding from
        // NestedComponentFactory fetches.
        return new SessionHolder(container.get(MlKitContext.class));
    }
}
