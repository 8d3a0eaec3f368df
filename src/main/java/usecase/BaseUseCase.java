package usecase;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base of the use cases: only the part the loading sheet calls, cancelling every live use case.
 */
public abstract class BaseUseCase<T> extends ViewModel {

    private static final Set<BaseUseCase<?>> live =
            Collections.newSetFromMap(new WeakHashMap<BaseUseCase<?>, Boolean>());

    protected BaseUseCase() {
        live.add(this);
    }

    /**
     * Stops the work of this use case; nothing by default.
     */
    protected void cancel() {
    }

    public static void cancelAll() {
        List<BaseUseCase<?>> all = new ArrayList<>(live);
        for (BaseUseCase<?> useCase : all) {
            useCase.cancel();
        }
    }
}
