/*
 * Creates ItemViewModel instances that share the RecordReader and DataTrigger given to the
 * factory.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import usecase.DataTrigger;
import record.RecordReader;

public class ItemViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final RecordReader repository;
    private final DataTrigger trigger;

    public ItemViewModelFactory(RecordReader repository, DataTrigger trigger) {
        this.repository = repository;
        this.trigger = trigger;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked, so the cast holds only when ItemViewModel or a supertype is
        // requested.
        return (T) new ItemViewModel(repository, trigger);
    }
}
