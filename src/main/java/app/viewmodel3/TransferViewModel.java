/*
 * Handles cash transfers of a TransferProcessor. startTransfer and cancelTransfer go through
 * execute with the String result type that getStatusData exposes via getResult. refreshTransfer
 * sends loadLastInvoice through executeInto into a lazily made LiveData of ReceiptMetadata, which
 * getTransferResult returns.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import app.receipt.ReceiptMetadata;
import app.receipt.TransferFormFields;

import cash.transfer.TransferProcessor;

import pos.payment.result.PaymentResult;

import scenario.Logger;

import sk.belvifen.daldenor.architecture.entity.TransferType;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ObservableValue;
import usecase.ServiceContext;

public class TransferViewModel extends BaseUseCase<PaymentResult<String>> {

    private final TransferProcessor repository;
    private androidx.lifecycle.MutableLiveData<PaymentResult<ReceiptMetadata>> transferLiveData;

    public TransferViewModel(ServiceContext context, TransferProcessor repository, DataTrigger dataTrigger, Logger logger) {
        super(context, dataTrigger, logger);
        this.repository = repository;
    }

    private PaymentResult<String> transferFunds(TransferFormFields transferForm, TransferType transferType) { return repository.transferForm(transferForm, transferType); }

    /**
     * Despite its name, this is the private lazy creator. Both refreshTransfer and
     * getTransferResult go through it, so they always share one instance.
     */
    private androidx.lifecycle.MutableLiveData<PaymentResult<ReceiptMetadata>> getTransferData() {
        if (transferLiveData == null) {
            transferLiveData = new ObservableValue<>();
        }
        return transferLiveData;
    }

    /**
     * The lambda captures sourceForm and transferType and passes them unchanged to transferForm.
     */
    public void startTransfer(TransferFormFields sourceForm, TransferType transferType) {
        execute(() -> transferFunds(sourceForm, transferType));
    }

    public void refreshTransfer() { executeInto(getTransferData(), repository::loadLastInvoice); }

    public void cancelTransfer() { execute(repository::forceUpload); }

    public LiveData<PaymentResult<String>> getStatusData() { return getResult(); }

    public LiveData<PaymentResult<ReceiptMetadata>> getTransferResult() { return getTransferData(); }
}
