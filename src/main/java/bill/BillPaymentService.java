/*
 * Holds the four collaborators of bill payment, each kept as given: the DaldenorApi for the calls,
 * the pending store, a StatusReporter and a Dispatcher kept as printerLog.
 */
package bill;

import app.daldenor.DaldenorApi;
import app.dispatch.Dispatcher;
import app.storage.KeyStoreRepository;
import payment.status.StatusReporter;

/**
 * Pays bills kept in the pending store through the back office; no view model of the module asks
 * it anything yet.
 */
public class BillPaymentService {

    private final DaldenorApi api;
    private final KeyStoreRepository store;
    private final StatusReporter status;
    private final Dispatcher printerLog;

    public BillPaymentService(DaldenorApi api, KeyStoreRepository store, StatusReporter status, Dispatcher printerLog) {
        this.api = api;
        this.store = store;
        this.status = status;
        this.printerLog = printerLog;
    }
}
