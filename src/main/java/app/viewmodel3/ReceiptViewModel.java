/*
 * Sends customer receipt data to an ActionDispatcher through the base use case, whose result type
 * is PaymentResult<Void>.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import app.action.ActionDispatcher;

import app.receipt.CustomerData;

import pos.payment.result.PaymentResult;

import scenario.Logger;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ServiceContext;

public class ReceiptViewModel extends BaseUseCase<PaymentResult<Void>> {

    private final ActionDispatcher repository;

    public ReceiptViewModel(ServiceContext context, ActionDispatcher repository, DataTrigger dataTrigger, Logger logger) {
        super(context, dataTrigger, logger);
        this.repository = repository;
    }

    private PaymentResult<Void> printReceipt(CustomerData receiptData) {
        return repository.dispatch(receiptData);
    }

    /**
     * Hands the dispatch to execute and only then returns getResult. The lambda captures
     * receiptData, so the dispatch uses the object passed in this call.
     */
    public LiveData<PaymentResult<Void>> getReceipt(CustomerData receiptData) {
        execute(() -> printReceipt(receiptData));
        return getResult();
    }
}
