/*
 * Singleton component factory that builds ModelPaths from the MlKitContext in the component
 * container.
 */
package di.factories;

import mlkit.models.ModelPaths;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates {@link ModelPaths} from {@link AppConfig}.
 */
public final class SettingsComponentFactory implements ComponentFactory {

    public static final SettingsComponentFactory instance = new SettingsComponentFactory();

    private SettingsComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Like ScopedWrapperFactory, this resolves MlKitContext immediately, so one must be
        // registered.
        return new ModelPaths(container.get(MlKitContext.class));
    }
}
