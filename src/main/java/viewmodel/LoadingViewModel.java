/*
 * ViewModel holding the latest loading event of an activity as LiveData, so the loading state
 * survives a configuration change.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import usecase.LoadingEvent;

/**
 * Holds the loading state of an activity across configuration changes.
 */
public class LoadingViewModel extends ViewModel {

    /**
     * It starts with no value until the first event is posted.
     */
    private final MutableLiveData<LoadingEvent> loadingState = new MutableLiveData<>();

    /**
     * The mutable object itself is returned, so any caller can set or post the state that
     * observers of this view model receive.
     */
    public MutableLiveData<LoadingEvent> getLoadingState() {
        return loadingState;
    }
}
