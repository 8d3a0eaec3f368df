/*
 * Runs the checks that must pass before a receipt is closed, and passes a few calls through to the
 * status reporter and payment processor. closeReceipt first logs a status operation through the
 * dispatcher and reads the printer status for the transaction kind. It then refuses the close
 * while the shift gateway holds an open transaction other than the given one. If the session
 * manager is active, it submits the session's data and resets it, and only then reports success
 * with the payment id. The dispatcher's listener is replaced by setPrinterListener, and each call
 * to fetchStatus or closeReceipt dispatches an operation through that dispatcher.
 */
package fiscal.receipt;

import app.clock.Clock;
import app.codes.TransactionKind;
import app.dispatch.Dispatcher;
import app.dispatch.OperationType;
import app.payment.StandardPaymentProcessor;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;
import pos.session.SessionManager;
import pos.session.ShiftGateway;
import pos.session.TransactionGateway;
import payment.status.StatusReporter;

public class FiscalService {

    private final StatusReporter transport;
    private final ShiftGateway paymentQueue;
    private final SessionManager billUploader;
    private final TransactionGateway dataSource;
    private final StandardPaymentProcessor documentStore;
    private final Dispatcher statusLog;


    public FiscalService(StatusReporter transport, ShiftGateway paymentQueue, SessionManager billUploader, TransactionGateway dataSource, StandardPaymentProcessor documentStore, Dispatcher statusLog) {
        this.transport = transport;
        this.paymentQueue = paymentQueue;
        this.billUploader = billUploader;
        this.dataSource = dataSource;
        this.documentStore = documentStore;
        this.statusLog = statusLog;
    }

    /**
     * An upload failure counts as harmless only when it is a DATASNAP communication error whose
     * message contains one of two fixed server texts: the account is not yet closed, or a cash
     * document for the account already exists with a different date. The null check runs before
     * contains, so a failure without a message is never ignored.
     */
    private boolean isIgnorableUploadError(PaymentResult<Void> uploadResult) {
        return uploadResult.getErrorCode() == PaymentErrorCode.DATASNAP_COMMUNICATION_ERROR
                && uploadResult.getMessage() != null
                && (uploadResult.getMessage().contains("SETDATA: Zvolený účet ešte nebol uzavretý.") || uploadResult.getMessage().contains("SETDATA: Pokl. doklad k zvolenému účtu už existuje. Hodnota Datum je rozdielna."));
    }

    public PaymentResult<String> fetchStatus() {
        statusLog.dispatch(OperationType.STATUS);
        return transport.generateReport();
    }

    public PaymentResult<Integer> closeReceipt(int paymentId, long transactionId, TransactionKind kind) {
        // The dispatch runs before the status request, so the dispatcher records the operation
        // even when the status read then fails.
        statusLog.dispatch(OperationType.STATUS);
        PaymentResult<String> statusResult = transport.generateStatus(kind);

        // A failed status read stops the close before any gateway or upload check, and it is
        // returned converted to the Integer result type.
        if (statusResult.isFailure()) {
            return statusResult.convertToFailure();
        }
        // While the gateway reports an open state, a transactionId of 0 always fails here, as does
        // any id the gateway does not hold. The cashier name is returned as the failure message.
        if (paymentQueue.isOpen()) {
            if (transactionId == 0 || !paymentQueue.hasId(transactionId)) {
                String cashierName = paymentQueue.getCashierName();
                return PaymentResult.ofFailureMessage(PaymentErrorCode.NON_PROCESSED_PAYMENT_PENDING, cashierName);
            }
        }

        if (billUploader.isActive()) {
            statusLog.dispatch(OperationType.UPLOAD);
            PaymentResult<Void> uploadResult = billUploader.submit();
            // Ignorable errors fall through to reset just like a successful upload, while any
            // other failure returns before reset is called.
            if (uploadResult.isFailure() && !isIgnorableUploadError(uploadResult)) {
                return PaymentResult.ofFailureMessage(PaymentErrorCode.NON_PROCESSED_BILL_PENDING, uploadResult.getMessage());
            }
            billUploader.reset();
        }
        // Success returns paymentId unchanged, because transactionId and kind only steer the
        // checks above.
        return PaymentResult.ofSuccess(paymentId);
    }

    public PaymentResult<String> fetchDocumentState(long paymentId) {
        return documentStore.payWithDefault(paymentId);
    }

    public void clearSession() {
        documentStore.flushPending();
    }

    public void setPrinterListener(Clock listener) {
        // Writes straight into the dispatcher's listener field and replaces any listener set
        // before.
        statusLog.listener = listener;
    }
}
