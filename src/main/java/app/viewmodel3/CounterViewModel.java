/*
 * Exposes fiscal receipt operations of a FiscalService to the UI. Each public action wraps a
 * repository call in a lambda or method reference and hands it to the inherited execute or
 * executeInto. Item state and count results each have their own lazily created ObservableValue.
 * Status reads go through the base getResult. clearCounter is the one action that calls the
 * repository directly rather than through the base class.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import fiscal.receipt.FiscalService;

import pos.payment.result.PaymentResult;

import scenario.Logger;

import app.codes.TransactionKind;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ObservableValue;
import usecase.ServiceContext;

public class CounterViewModel extends BaseUseCase<PaymentResult<String>> {

    private final FiscalService repository;

    private androidx.lifecycle.MutableLiveData<PaymentResult<String>> itemLiveData;
    private androidx.lifecycle.MutableLiveData<PaymentResult<Integer>> countLiveData;

    public CounterViewModel(ServiceContext context, FiscalService repository, DataTrigger dataTrigger, Logger logger) {
        super(context, dataTrigger, logger);
        this.repository = repository;
    }

    /**
     * This is created on first use, so getItems and loadItem share the same instance whichever
     * runs first; countLiveData follows the same rule.
     */
    private androidx.lifecycle.MutableLiveData<PaymentResult<String>> itemLiveData() {
        if (itemLiveData == null) {
            itemLiveData = new ObservableValue<>();
        }

        return itemLiveData;
    }

    private androidx.lifecycle.MutableLiveData<PaymentResult<Integer>> countLiveData() {
        if (countLiveData == null) {
            countLiveData = new ObservableValue<>();
        }
        return countLiveData;
    }

    private PaymentResult<Integer> fetchCount(int count, long documentId, TransactionKind kind) { return repository.closeReceipt(count, documentId, kind); }

    private PaymentResult<String> fetchItem(long documentId) { return repository.fetchDocumentState(documentId); }

    public LiveData<PaymentResult<String>> getItems() { return itemLiveData(); }

    public LiveData<PaymentResult<Integer>> getCounts() { return countLiveData(); }

    public LiveData<PaymentResult<String>> getStatus() { return getResult(); }

    public void loadItem(long documentId) { executeInto(itemLiveData(), () -> fetchItem(documentId)); }

    public void clearCounter() { repository.clearSession(); }

    public void refreshCounter() { execute(repository::fetchStatus); }

    public void updateCount(int count, long documentId, TransactionKind kind) { executeInto(countLiveData(), () -> fetchCount(count, documentId, kind)); }

    /**
     * Passes 0L as the document id. For example, updateCountDefault(2, k) is the same as
     * updateCount(2, 0L, k), so closeReceipt receives count 2, documentId 0 and kind k.
     */
    public void updateCountDefault(int priority, TransactionKind category) {
        updateCount(priority, 0L, category);
    }
}
