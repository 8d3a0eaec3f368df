/*
 * Singleton component factory that builds the ModelTranslatorRegistry from every TranslatorBinding
 * registered in the container, such as the one NestedComponentFactory creates.
 */
package di.factories;

import app.remote.ModelTranslatorRegistry;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/**
 * Creates the {@link ModelTranslatorRegistry} from all registered translator bindings.
 */
public final class SetComponentFactory implements ComponentFactory {
    public static final SetComponentFactory instance = new SetComponentFactory();

    private SetComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // setOf gathers all set contributions of this type; with none registered, the registry
        // receives an empty set.
        final Set<ModelTranslatorRegistry.TranslatorBinding> inserters = container.setOf(ModelTranslatorRegistry.TranslatorBinding.class);
        return new ModelTranslatorRegistry(inserters);
    }
}
