package app.viewmodel3;

import androidx.lifecycle.LiveData;

import app.daldenor.service.InvoiceIssuer;

import app.receipt.InvoiceFormFields;
import app.receipt.ReceiptMetadata;

import pos.payment.result.PaymentResult;

import scenario.Logger;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ObservableValue;
import usecase.ServiceContext;

/**
 * Routes invoice operations of an InvoiceIssuer through the base use case. Lookup, invoice
 * issuing, paper refill and forced upload go through execute with the String result type that
 * getCustomers exposes via getResult. Retrieving the last invoice goes through executeInto into a
 * separate LiveData of ReceiptMetadata.
 */
public class CustomerViewModel extends BaseUseCase<PaymentResult<String>> {

    private final InvoiceIssuer repository;
    private androidx.lifecycle.MutableLiveData<PaymentResult<ReceiptMetadata>> customerLiveData;

    public CustomerViewModel(ServiceContext context, InvoiceIssuer repository, DataTrigger dataTrigger, Logger logger) {
        super(context, dataTrigger, logger);
        this.repository = repository;
    }

    /**
     * The LiveData is created once and then reused, so every refreshCustomer writes into the same
     * object that getCustomerData hands out, whichever is called first.
     */
    private androidx.lifecycle.MutableLiveData<PaymentResult<ReceiptMetadata>> customerLiveData() {
        if (customerLiveData == null) {
            customerLiveData = new ObservableValue<>();
        }
        return customerLiveData;
    }

    private PaymentResult<String> findCustomer(String lookup) { return repository.printPosCopy(lookup); }

    private PaymentResult<String> saveCustomer(InvoiceFormFields invoiceForm) { return repository.issueInvoice(invoiceForm); }

    public LiveData<PaymentResult<ReceiptMetadata>> getCustomerData() { return customerLiveData(); }

    /**
     * The lambda captures lookup, so printPosCopy runs when the base class invokes it, not at this
     * line.
     */
    public void searchCustomer(String lookup) { execute(() -> findCustomer(lookup)); }

    public void updateCustomer(InvoiceFormFields invoiceForm) { execute(() -> saveCustomer(invoiceForm)); }

    public void refreshCustomer() { executeInto(customerLiveData(), repository::retrieveLastInvoice); }

    public void loadCustomers() { execute(repository::refillPaper); }

    public void loadCustomerDetails() { execute(repository::forceUpload); }

    public LiveData<PaymentResult<String>> getCustomers() { return getResult(); }
}
