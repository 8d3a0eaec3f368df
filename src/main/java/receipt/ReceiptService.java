/*
 * loadSession runs the deposit status check before asking the connection monitor for info; a
 * failed check ends the call, and a passing check's text is discarded.
 */
package receipt;

import app.codes.TransactionKind;
import app.receipt.InfoSummary;

import monitor.ConnectionMonitor;
import payment.status.StatusReporter;
import pos.payment.result.PaymentResult;
import session.SessionSource;

/**
 * Loads the carried-over amounts from the back office's info, after the status check a deposit
 * needs.
 */
public class ReceiptService implements SessionSource {

    private final StatusReporter status;
    private final ConnectionMonitor api;

    public ReceiptService(StatusReporter status, ConnectionMonitor api) {
        this.status = status;
        this.api = api;
    }

    @Override
    public PaymentResult<InfoSummary> loadSession() {
        PaymentResult<String> check = status.generateStatus(TransactionKind.DEPOSIT);
        if (check.isFailure()) {
            // convertToFailure carries the check's failure over to the InfoSummary result type, so
            // getInfo is not called on that path.
            return check.convertToFailure();
        }
        return api.getInfo();
    }
}
