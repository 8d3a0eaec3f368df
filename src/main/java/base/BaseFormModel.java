/*
 * Keeps data binding's property-change callbacks in a PropertyChangeRegistry and fires them for
 * one property id at a time. notifyPropertyChanged always fires; notifyIfChanged fires only when
 * the flag is true, and checkField, notifyResult and setFieldValue all route to it, so they behave
 * the same and differ only in name.
 */
package base;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * A form's view model that its binding observes: a change of a field notifies the binding
 * property given, and only when the model reports the field changed.
 */
public abstract class BaseFormModel extends ViewModel implements Observable {

    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    protected void notifyPropertyChanged(int fieldId) {
        // Every callback receives this model as sender and null as the extra argument.
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    protected void notifyIfChanged(boolean changed, int fieldId) {
        if (changed) {
            notifyPropertyChanged(fieldId);
        }
    }

    protected void checkField(boolean changed, int fieldId) {
        notifyIfChanged(changed, fieldId);
    }

    protected void notifyResult(boolean changed, int fieldId) {
        notifyIfChanged(changed, fieldId);
    }

    protected void setFieldValue(boolean changed, int fieldId) {
        notifyIfChanged(changed, fieldId);
    }
}
