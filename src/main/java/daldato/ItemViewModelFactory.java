/*
 * Supplies ItemViewModel instances built from a fixed RecordReader and DataTrigger.
 */
package daldato;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import record.RecordReader;

import usecase.DataTrigger;

public class ItemViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final RecordReader repository;
    private final DataTrigger loader;

    public ItemViewModelFactory(RecordReader repository,  DataTrigger loader) {
        this.repository = repository;
        this.loader = loader;
    }

    /**
     * modelClass is not consulted. Every call returns a new ItemViewModel that shares the stored
     * collaborators, cast to T.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

            return (T) new ItemViewModel(repository, loader);


    }
}
