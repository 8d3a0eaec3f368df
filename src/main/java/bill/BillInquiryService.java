/*
 * Holds the KeyStoreRepository given at construction and has no operations of its own.
 */
package bill;

import app.storage.KeyStoreRepository;

/**
 * Looks up pending bill payments; no view model of the module asks it anything yet.
 */
public class BillInquiryService {

    private final KeyStoreRepository store;

    public BillInquiryService(KeyStoreRepository store) {
        this.store = store;
    }
}
