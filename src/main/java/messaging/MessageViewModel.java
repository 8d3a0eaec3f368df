/*
 * One message stream for a screen's scope. As a ViewModel, it survives configuration changes such
 * as rotation.
 */
package messaging;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import usecase.ObservableValue;

/**
 * The messages of all use cases of a screen, in one stream.
 */
public class MessageViewModel extends ViewModel {

    private final MutableLiveData<Message> messageData = new ObservableValue<>();

    public MutableLiveData<Message> getMessageData() {
        return messageData;
    }
}
