/*
 * Adapts a PosService to the payment, summary and card-status interfaces by turning each service
 * reply into a success PaymentResult with a null message. Every public method catches PosException
 * and converts it through toFailure, so callers get a failure result instead of an exception. Both
 * totals methods share fetchReport and differ only in the ReportType handed to the service's
 * report call.
 */
package app.pos;

import receipts.PaymentGateway;
import receipts.SummarySource;
import app.receipt.ReceiptHeader;
import app.receipt.ReceiptQuantity;
import app.receipt.ReportType;
import payment.status.CardStatusSource;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;
import holder.PosStatusRequest;
import holder.StringPair;
import holder.ValueHolder;

public class PosGateway implements PaymentGateway, SummarySource, CardStatusSource {
    private final PosService service;

    public PosGateway(PosService service) {
        this.service = service;
    }

    @Override
    public PaymentResult<ReceiptHeader> pay(String costValue, String reference) {
        try {
            return requestLogin(costValue, reference);
        } catch (PosException ex) {
            return  toFailure(ex);
        }
    }

    @Override
    public PaymentResult<ReceiptQuantity> getShiftTotals() {
        // Shift totals ask for the DAILY_OVERVIEW report, while getDailyTotals asks for DAILY
        // through the same path.
        return fetchReport(ReportType.DAILY_OVERVIEW);
    }

    @Override
    public PaymentResult<Boolean> checkCardState() {
        try {
            return fetchPosStatus();
        } catch (PosException ex) {
            return toFailure(ex);
        }
    }

    /**
     * Codes outside the listed values, such as -10007 from UnsupportedPosService, fall to
     * INTERNAL_ERROR; -70005 and -70004 share one type.
     */
    private PaymentErrorCode toErrorType(int code) {
        switch (code) {
            case -70010: return PaymentErrorCode.POS_CONNECTION_TIMEOUT;
            case -70009: return PaymentErrorCode.POS_COMMUNICATION_INTERRUPTED;
            case -70008: return PaymentErrorCode.POS_PAYMENT_CANCELLED;
            case -70007: return PaymentErrorCode.POS_PAYMENT_BUSY;
            case -70006: return PaymentErrorCode.POS_CONNECTION_ERROR;
            case -70005: case -70004: return PaymentErrorCode.NETWORK_CALL_ERROR;
            case -70003: return PaymentErrorCode.POS_COMMUNICATION_ERROR;
            default: return PaymentErrorCode.INTERNAL_ERROR;
        }
    }

    private <T> PaymentResult<T> toFailure(PosException ex) {
        // Example: code -70006 with message "refused" gives POS_CONNECTION_ERROR and the text "POS
        // call failed: (-70006) - refused".
        String message = "POS call failed: (" + ex.getCode() + ") - " + ex.getMessage();
        return PaymentResult.ofFailureMessage(toErrorType(ex.getCode()), message);
    }

    @Override
    public PaymentResult<ReceiptQuantity> getDailyTotals() {
        return fetchReport(ReportType.DAILY);
    }

    private PaymentResult<Boolean> fetchPosStatus() throws PosException {
        PosStatusRequest params = new PosStatusRequest();
        // The status flag's value becomes the result; the request is a fresh PosStatusRequest with
        // no fields set here.
        return PaymentResult.ofSuccessMessage(service.getPosStatus(params).getFlag(), null);
    }

    private PaymentResult<ReceiptHeader> requestLogin(String costValue, String reference) throws PosException {
        // The cost value and reference travel together as one pair to the login call, whose
        // receipt header becomes the payment result.
        StringPair params = new StringPair(costValue, reference);
        return PaymentResult.ofSuccessMessage(service.login(params), null);
    }

    private PaymentResult<ReceiptQuantity> fetchReport(ReportType type) {
        try {
            return requestReport(type);
        } catch (PosException ex) {
            return toFailure(ex);
        }
    }

    private PaymentResult<ReceiptQuantity> requestReport(ReportType type) throws PosException {
        ValueHolder params = new ValueHolder(type);
        return PaymentResult.ofSuccessMessage(service.getDailyReport(params), null);
    }
}
