package usecase;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

/**
 * Runs a task off the main thread; the returned LiveData receives the task's value.
 */
public interface DataTrigger {

    <T> LiveData<T> load(Function<Void, T> task);
}
