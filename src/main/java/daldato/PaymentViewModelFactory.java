/*
 * Supplies a FormFieldBinding over a TransferController assembled from the store, receipt and
 * transfer type given at construction.
 */
package daldato;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.receipt.TransferReceipt;

import repository.TransferStore;

import transfer.TransferController;

import sk.belvifen.daldenor.architecture.entity.TransferType;

public class PaymentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final TransferStore service;
    private final TransferReceipt transaction;
    private TransferType transferType;

    public PaymentViewModelFactory(TransferStore service, TransferReceipt data, TransferType type) {
        this.service = service;
        this.transaction = data;
        this.transferType = type;
    }

    /**
     * modelClass is ignored. Each call builds a fresh TransferController, so each binding has its
     * own controller, while all of them share the same store, receipt and type objects.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FormFieldBinding(new TransferController(service, transaction, transferType));
    }
}
