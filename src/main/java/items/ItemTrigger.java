/*
 * Runs each load task on a cached thread pool that every instance shares, and returns a new
 * LiveData that gets the result when the task ends.
 */
package items;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import usecase.DataTrigger;

/**
 * Runs each task on a shared background thread and posts its value to the main thread.
 */
public class ItemTrigger implements DataTrigger {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public <T> LiveData<T> load(Function<Void, T> task) {
        MutableLiveData<T> data = new MutableLiveData<>();
        // If the task throws, postValue is never reached and the returned LiveData stays without a
        // value.
        executor.execute(() -> data.postValue(task.apply(null)));
        return data;
    }
}
