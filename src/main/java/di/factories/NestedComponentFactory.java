/*
 * Singleton component factory that creates a ModelTranslatorRegistry.TranslatorBinding linking
 * RemoteModel to the SessionHolder.
 */
package di.factories;

import app.remote.ModelTranslatorRegistry;
import app.remote.RemoteModel;
import app.session.SessionHolder;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class NestedComponentFactory implements ComponentFactory {

    public static final NestedComponentFactory instance = new NestedComponentFactory();

    private NestedComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // getProvider runs now, but the holder is fetched through Provider.get only when the
        // binding calls the function. SetComponentFactory gathers bindings like this one.
        return new ModelTranslatorRegistry.TranslatorBinding(RemoteModel.class, container.getProvider(SessionHolder.class)::get);
    }
}
