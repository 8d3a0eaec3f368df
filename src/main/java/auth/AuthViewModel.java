/*
 * View model exposing one LiveData of LoadingEvent; getAuthState returns the same instance every
 * time, so every screen observing it sees the same start and end events.
 */
package auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import usecase.LoadingEvent;
import usecase.ObservableValue;

/**
 * The loading state shared by the module's screens: the use cases' start and end of work, shown
 * as the loading sheet.
 */
public class AuthViewModel extends ViewModel {

    private final MutableLiveData<LoadingEvent> authState = new ObservableValue<>();

    public MutableLiveData<LoadingEvent> getAuthState() {
        return authState;
    }
}
