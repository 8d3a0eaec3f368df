/*
 * Counts the calls in flight for each use case. The first call turns loading on and adds the use
 * case to a shared set; the last one to finish turns loading off and removes it. Each call runs
 * through DataTrigger inside ServiceContext's transaction, and its value is set on the target
 * once, after which the observer removes itself. A RuntimeException is logged and posted as a
 * message, and the target then receives null.
 */
package usecase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import messaging.Message;
import scenario.Logger;

/**
 * View model that runs a service call through the trigger, off the main thread, inside the service
 * context, and publishes its value, the loading state and any failure message.
 */
public abstract class BaseUseCase<T> extends ViewModel {

    /**
     * Weak keys let a use case that is dropped elsewhere leave the set on its own, and every
     * access locks the set.
     */
    private static final Set<BaseUseCase<?>> running = Collections.newSetFromMap(new WeakHashMap<>());

    private final ServiceContext context;
    private final DataTrigger dataTrigger;
    private final Logger logger;

    private final MutableLiveData<T> result = new ObservableValue<>();
    private final MutableLiveData<LoadingEvent> loading = new ObservableValue<>();
    private final MutableLiveData<Message> messages = new ObservableValue<>();
    /**
     * Changed only next to setValue calls, which LiveData allows only on the main thread.
     */
    private int pending;

    protected BaseUseCase(ServiceContext context, DataTrigger dataTrigger, Logger logger) {
        this.context = context;
        this.dataTrigger = dataTrigger;
        this.logger = logger;
    }

    /**
     * Ends the loading state of every running use case; their late values are still delivered.
     */
    public static void cancelAll() {
        synchronized (running) {
            for (BaseUseCase<?> useCase : running) {
                // Zeroing pending makes each call's later finish skip its STOP, since finish
                // checks that pending is above 0.
                useCase.pending = 0;
                useCase.loading.setValue(new LoadingEvent(LoadingEvent.State.STOP, null));
            }
            running.clear();
        }
    }

    protected void execute(Callable<T> callable) {
        executeInto(result, callable);
    }

    protected <R> void executeInto(MutableLiveData<R> target, Callable<R> callable) {
        // Post-increment means only the call that finds 0 starts loading; two calls in a row, for
        // example, send a single START.
        if (pending++ == 0) {
            synchronized (running) {
                running.add(this);
            }
            loading.setValue(new LoadingEvent(LoadingEvent.State.START, null));
        }
        LiveData<R> source = dataTrigger.load(nothing -> run(callable));
        source.observeForever(new androidx.lifecycle.Observer<R>() {
            @Override
            public void onChanged(R value) {
                // The observer is removed on the first value, so each call delivers exactly one
                // value.
                source.removeObserver(this);
                // finish runs before the value is set, so when the last call completes, loading
                // has already stopped by the time the target's observers see the value.
                finish();
                target.setValue(value);
            }
        });
    }

    private <R> R run(Callable<R> callable) {
        try {
            return context.runInTransaction(callable);
        } catch (RuntimeException e) {
            if (logger != null) {
                logger.exception(e);
            }
            // postValue is used because this runs inside the task DataTrigger runs off the main
            // thread. A null exception message becomes the text "null".
            messages.postValue(new Message(String.valueOf(e.getMessage())));
            return null;
        }
    }

    private void finish() {
        if (pending > 0 && --pending == 0) {
            synchronized (running) {
                running.remove(this);
            }
            loading.setValue(new LoadingEvent(LoadingEvent.State.STOP, null));
        }
    }

    public LiveData<T> getResult() {
        return result;
    }

    public LiveData<LoadingEvent> getLiveData() {
        return loading;
    }

    public LiveData<Message> getMessages() {
        return messages;
    }
}
