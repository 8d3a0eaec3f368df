/*
 * Extends the payment service with a Tracer; the four other collaborators go straight to
 * BillPaymentService, and this class only keeps the tracer.
 */
package bill;

import app.daldenor.DaldenorApi;
import app.dispatch.Dispatcher;
import app.storage.KeyStoreRepository;
import payment.status.StatusReporter;
import tracing.Tracer;

/**
 * The bill payment service with a tracer for its calls.
 */
public class TracedBillPaymentService extends BillPaymentService {

    private final Tracer tracer;

    public TracedBillPaymentService(DaldenorApi api, KeyStoreRepository store, StatusReporter status, Dispatcher printerLog, Tracer tracer) {
        super(api, store, status, printerLog);
        this.tracer = tracer;
    }
}
