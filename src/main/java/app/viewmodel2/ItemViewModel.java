/*
 * Exposes a receipt's details as LiveData: getItem gives DataTrigger a loader that reads the
 * receipt for the given id from RecordReader.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import usecase.DataTrigger;
import app.receipt.PaidReceipt;
import record.RecordReader;

public class ItemViewModel extends ViewModel {

    private final RecordReader repository;
    private final DataTrigger trigger;

    ItemViewModel(RecordReader repository, DataTrigger trigger) {
        this.repository = repository;
        this.trigger = trigger;
    }

    private PaidReceipt loadItem(long id, Void value) {
        return repository.getDetails(id);
    }

    /**
     * Each call creates a new LiveData from the trigger. The lambda captures the id and ignores
     * the value the trigger passes.
     */
    public LiveData<? extends PaidReceipt> getItem(long id) {
        ItemViewModel viewModel = this;
        return trigger
                .load(value -> viewModel.loadItem(id,value)
                );
    }
}
