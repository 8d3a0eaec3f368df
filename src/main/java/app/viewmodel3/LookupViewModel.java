/*
 * Drives receipt lookup and payment actions of a StandardPaymentProcessor through the base use
 * case. Searches, document payment and both upload actions go through execute with the String
 * result type that getItems returns. The last payment's metadata goes through executeInto into a
 * lazily created details LiveData. Each cancellation gets its own new ObservableValue.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import app.payment.StandardPaymentProcessor;

import app.receipt.PaymentFormFields;
import app.receipt.ReceiptMetadata;

import pos.payment.result.PaymentResult;

import scenario.Logger;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ObservableValue;
import usecase.ServiceContext;

public class LookupViewModel extends BaseUseCase<PaymentResult<String>> {

    private androidx.lifecycle.MutableLiveData<PaymentResult<ReceiptMetadata>> detailsLiveData;
    private final StandardPaymentProcessor repository;

    public LookupViewModel(ServiceContext context, StandardPaymentProcessor repository, DataTrigger dataTrigger, Logger logger) {
        super(context, dataTrigger, logger);
        this.repository = repository;
    }

    private androidx.lifecycle.MutableLiveData<PaymentResult<ReceiptMetadata>> detailsLiveData() {
        if (detailsLiveData == null) {
            detailsLiveData = new ObservableValue<>();
        }

        return detailsLiveData;
    }

    private PaymentResult<String> fetchByCode(String code) { return repository.lookupReceipt(code); }

    private PaymentResult<String> fetchByName(String name) { return repository.loadDocument(name); }

    private PaymentResult<String> fetchByIdAndType(long id, PaymentFormFields transactionType) { return repository.payWithDocument(id, transactionType); }

    /**
     * This is the only call here typed PaymentResult<Void>, which is why it cannot use the
     * String-typed base result and gets its own LiveData in cancelById.
     */
    private PaymentResult<Void> fetchById(long id) { return repository.cancel(id); }

    public void loadSummary() {
        execute(repository::forceUpload);
    }

    public void loadHistory() {
        execute(repository::uploadPendingPayment);
    }

    public LiveData<PaymentResult<String>> getItems() { return getResult(); }

    public LiveData<PaymentResult<ReceiptMetadata>> getDetails() { return detailsLiveData(); }

    public void searchByCode(String query) { execute(() -> fetchByCode(query)); }

    public void searchByName(String query) { execute(() -> fetchByName(query)); }

    public void searchByIdAndType(long id, PaymentFormFields transactionType) { execute(() -> fetchByIdAndType(id, transactionType)); }

    /**
     * Each call builds a new ObservableValue, fills it through executeInto and returns it. An
     * observer therefore holds the outcome of that one cancellation, and an instance returned
     * earlier is not the one later calls use.
     */
    public LiveData<PaymentResult<Void>> cancelById(long selectedId) {
        ObservableValue<PaymentResult<Void>> liveData = new ObservableValue<>();
        executeInto(liveData, () -> fetchById(selectedId));
        return liveData;
    }

    /**
     * Uses the lazy getter, so getDetails observers see this same object whether they subscribed
     * before or after.
     */
    public void loadDetails() {
        androidx.lifecycle.MutableLiveData<PaymentResult<ReceiptMetadata>> liveData = detailsLiveData();
        executeInto(liveData, repository::retrieveLastPayment);
    }
}
