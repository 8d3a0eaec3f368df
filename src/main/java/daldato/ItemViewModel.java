/*
 * Exposes a single TransferReceipt by id as LiveData, reading it from RecordReader through the
 * DataTrigger loader.
 */
package daldato;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.receipt.TransferReceipt;

import record.RecordReader;

import usecase.DataTrigger;

public class ItemViewModel extends ViewModel {

    private final RecordReader repository;
    private final DataTrigger loader;

    ItemViewModel(RecordReader repository, DataTrigger loader) {
        this.repository = repository;
        this.loader = loader;
    }

    /**
     * The Void argument only fits the loader's function shape and is unused; the id alone selects
     * the summary.
     */
    private TransferReceipt loadItem(long id, Void v) {
        return repository.getSummary(id);
    }

    /**
     * Each call hands the loader a new function bound to this id.
     */
    public LiveData<TransferReceipt> getItem(long id) {
        return loader.load(v->loadItem(id, v));
    }
}
