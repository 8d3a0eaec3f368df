/*
 * Maps RemoteModel subclasses to translator providers: each TranslatorBinding pairs one model
 * class with one ValueProvider, and the constructor copies every binding in the given set into a
 * HashMap keyed by model class.
 */
package app.remote;

import androidx.annotation.RecentlyNonNull;

import app.provider.ValueProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A registry of translators for RemoteModels.
 */
public class ModelTranslatorRegistry {

    private final Map<Class<? extends RemoteModel>, ValueProvider<Object>> translators = new HashMap<>();

    /**
     * The set is iterated once. If two bindings share a model class, the later one replaces the
     * earlier, so the result depends on the set's iteration order. A null set throws
     * NullPointerException at the loop.
     */
    public ModelTranslatorRegistry(@RecentlyNonNull Set<TranslatorBinding> components) {
        for (TranslatorBinding binding : components) {
            translators.put(
                    binding.getModelClass(),
                    binding.getTranslator());
        }

    }

    public static class TranslatorBinding {
        private final Class<? extends RemoteModel> modelClass;
        private final ValueProvider<Object> translator;

        public <RemoteT extends RemoteModel> TranslatorBinding(
                @RecentlyNonNull Class<RemoteT> modelClass,
                @RecentlyNonNull ValueProvider<Object> translator) {
            this.modelClass = modelClass;
            this.translator = translator;
        }

        final ValueProvider<Object> getTranslator() {
            return translator;
        }

        final Class<? extends RemoteModel> getModelClass() {
            return modelClass;
        }
    }

}
