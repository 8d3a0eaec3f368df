/*
 * Implements PosService over a RestClient. Each operation builds a message, wraps it in an
 * anonymous PosRequest naming the reply type and tag, and runs it through execute, which retries
 * busy replies. The parsed reply is then converted into app types. sendRequest turns client errors
 * into PosException codes. After a successful payment or daily report a diagnosis request is sent,
 * and any PosException from it is ignored.
 */
package payment.terminal;

import rest.RestClient;
import rest.RestRequest;

import app.receipt.ReceiptAdjustment;
import app.receipt.ReceiptHeader;
import app.receipt.ReceiptKind;
import app.receipt.ReceiptQuantity;

import app.response.CardTransactionDetails;
import app.response.PaymentResponse;
import app.response.PaymentSummary;
import app.response.PaymentTotal;
import app.response.ReconciliationType;

import message.DiagnosisMessage;
import message.PaymentMessage;
import message.ReconciliationMessage;
import app.payment.response.PoiStatusResponse;
import app.payment.response.ReconciliationResponse;

import app.error2.ServerException;
import app.settings.BooleanFlag;

import holder.PosStatusRequest;
import holder.StringPair;
import holder.ValueHolder;

import app.pos.PosService;
import app.pos.PosException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment terminal that talks to a PoS device through its REST interface.
 */
public class PosTerminalAdapter implements PosService {

    private final RestClient client;

    public PosTerminalAdapter(RestClient client) {
        this.client = client;
    }

    /**
     * Reads the receipt date and the card and terminal details from the proprietary tags, and the
     * masked pan, amount and currency from the response, so a missing nested object throws
     * NullPointerException.
     */
    private ReceiptHeader toResult(PaymentResponse paymentResponse) {
        CardTransactionDetails cardTransactionDetails = paymentResponse.getProprietaryTags();
        return new ReceiptHeader(
            cardTransactionDetails.getReceiptDate(),
            paymentResponse.getInstrumentData().getCardData().getMaskedPan(),
            cardTransactionDetails.getCardPresentationMethod(),
            cardTransactionDetails.getAid(),
            cardTransactionDetails.getBrand(),
            paymentResponse.getAmounts().getAmount(),
            paymentResponse.getAmounts().getCurrency(),
            cardTransactionDetails.getAuthorizationCode(),
            cardTransactionDetails.getSequenceNumber(),
            cardTransactionDetails.getTerminalId());
    }

    /**
     * The retry count starts at 0 for each public call.
     */
    private <T> T execute(PosRequest<T> request) throws PosException {
        return executeWithRetry(request, 0);
    }

    /**
     * Retries 0 to 9 sleep and resend, and at 10 the error is rethrown, so a terminal that stays
     * busy gets 11 sends. Every other PosException is rethrown at once.
     */
    private <T> T executeWithRetry(PosRequest<T> request, int retries) throws PosException {
        try {
            String response = sendRequest(request);
            return request.parse(response);
        } catch (PosException te) {
            // Busy terminal: retry up to 10 times, 2 seconds apart
            if (te.getCode() != -70007 || retries >= 10) {
                throw te;
            } else {
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException ix) {
                    // An interrupted sleep is only printed, and the next attempt follows without
                    // the full wait.
                    ix.printStackTrace();
                }
                return executeWithRetry(request, retries + 1);
            }
        }
    }

    /**
     * Client code -10015 becomes -70009, -10014 becomes -70006, and any other code becomes -70003;
     * each keeps the client message and cause.
     */
    private <T> String sendRequest(RestRequest<T> request) throws PosException {
        try {
            return client.execute(request);
        } catch (ServerException se) {
            if (se.getCode() == -10015) {
                throw new PosException(-70009, "Network connection interrupted: " + se.getMessage(), se);
            } else if (se.getCode() == -10015) {
                throw new PosException(-70010, "Network connection timed out: " + se.getMessage(), se);
            } else if (se.getCode() == -10014) {
                throw new PosException(-70006, "Network connection failed: " + se.getMessage(), se);
            } else {
                throw new PosException(-70003, "Network error occurred while calling REST api: " + se.getMessage(), se);
            }
        }
    }

    /**
     * DAILY_OVERVIEW maps to SALE and DAILY to ACQUIRER; any other value throws -70005 before a
     * message is built.
     */
    private ReconciliationType toDailyType(ValueHolder type) throws PosException {
        switch (type.getValue()) {
            case DAILY_OVERVIEW:
                return ReconciliationType.SALE;
            case DAILY:
                return ReconciliationType.ACQUIRER;
        }

        throw new PosException(-70005, "Unsupported type of daily balance type", null);
    }

    private BooleanFlag toDiagnosisResult(PoiStatusResponse poiStatusResponse) {
        // Only the POI ready flag is reported; other status fields are dropped.
        boolean connected = poiStatusResponse.getStatus().isPoiReady();
        return new BooleanFlag(connected);
    }

    /**
     * Whole seconds since the epoch as decimal text, passed as the first argument of each message.
     */
    private String timestamp() {
        return Long.valueOf(System.currentTimeMillis() / 1000).toString();
    }

    /**
     * Only the first totals entry is used; an empty array throws -70004.
     */
    private PaymentSummary firstTotals(ReconciliationResponse reconciliationResponse) throws PosException {
        PaymentSummary[] transactionTotals = reconciliationResponse.getTransactionTotals();
        if (transactionTotals.length == 0) {
            throw new PosException(-70004, "TransactionTotals array is empty", null);
        }

        return transactionTotals[0];
    }

    /**
     * Runs a diagnosis and ignores any failure.
     */
    private void diagnoseQuietly() {
        // Only PosException is caught; any other exception from the diagnosis still propagates.
        try {
            getPosStatus(new PosStatusRequest());
        } catch (PosException ex) {
            // Ignored
        }
    }

    /**
     * Each type slot starts from the single-argument constructor, a later entry of the same type
     * replaces an earlier one, and other types are ignored. Amounts subtract but counts add, so
     * sales 100.00 over 5, cancel 10.00 over 1 and reverse 5.50 over 1 give 84.50 and a count of
     * 7.
     */
    private ReceiptQuantity summarize(PaymentTotal[] paymentTotals) {
        ReceiptAdjustment sales = new ReceiptAdjustment(ReceiptKind.SALES);
        ReceiptAdjustment cancel = new ReceiptAdjustment(ReceiptKind.CANCEL);
        ReceiptAdjustment reverse = new ReceiptAdjustment(ReceiptKind.REVERSE);
        for (PaymentTotal total : paymentTotals) {
            switch (total.getTransactionType()) {
                case DEBIT:
                    sales = new ReceiptAdjustment(ReceiptKind.SALES, total.getAmount(), total.getCount());
                    break;
                case CREDIT:
                    cancel = new ReceiptAdjustment(ReceiptKind.CANCEL, total.getAmount(), total.getCount());
                    break;
                case REVERSE_DEBIT:
                    reverse = new ReceiptAdjustment(ReceiptKind.REVERSE, total.getAmount(), total.getCount());
                    break;
            }
        }

        BigDecimal amount = sales.getAmount().subtract(reverse.getAmount()).subtract(cancel.getAmount());
        amount = amount.setScale(2, RoundingMode.HALF_UP);
        int count = sales.getCount() + reverse.getCount() + cancel.getCount();

        return new ReceiptQuantity(amount, count);
    }

    @Override
    public ReceiptHeader login(StringPair request) throws PosException {
        // The pair holds the order id, then the amount (PaymentGateway.pay(id, amount)).
        PaymentMessage payment = new PaymentMessage(timestamp(), request.getFirst(), request.getSecond(), new Date());
        app.payment.response.PaymentResponse paymentResponse = execute(new PosRequest<app.payment.response.PaymentResponse>(payment, "Payment", "PaymentResponse") {

            @Override
            app.payment.response.PaymentResponse parse(JSONObject response) throws JSONException {
                return new app.payment.response.PaymentResponse(response);
            }
        });

        // Only SUCCESS with a payment result returns; SUCCESS without one falls out of the switch
        // and is reported like a failure.
        switch (paymentResponse.getResponse().getResult()) {
            case SUCCESS:
                if (paymentResponse.getPaymentResult() != null) {
                    ReceiptHeader result = toResult(paymentResponse.getPaymentResult());
                    diagnoseQuietly();
                    return result;
                }
        }

        // The exact text "User Cancel" maps to -70008. Otherwise the additional response, which
        // may be null, becomes the -70003 message.
        if ("User Cancel".equals(paymentResponse.getResponse().getAdditionalResponse())) {
            throw new PosException(-70008, "POS request was cancelled", null);
        } else {
            throw new PosException(-70003, paymentResponse.getResponse().getAdditionalResponse(), null);
        }
    }

    /**
     * Expects a reply whose header type is Diagnosis and whose body sits under DiagnosisResponse.
     */
    private PoiStatusResponse requestDiagnosis() throws PosException {
        DiagnosisMessage diagnose = new DiagnosisMessage(timestamp());
        return execute(new PosRequest<PoiStatusResponse>(diagnose, "Diagnosis", "DiagnosisResponse") {

            @Override
            PoiStatusResponse parse(JSONObject response) throws JSONException {
                return new PoiStatusResponse(response);
            }
        });
    }

    @Override
    public BooleanFlag getPosStatus(PosStatusRequest request) throws PosException {
        // Connection valid state doesn't depend on DiagnosisRequest.
        PoiStatusResponse poiStatusResponse = requestDiagnosis();
        return toDiagnosisResult(poiStatusResponse);
    }

    @Override
    public ReceiptQuantity getDailyReport(ValueHolder request) throws PosException {
        // The type is converted first, so an unsupported type fails without contacting the
        // terminal.
        ReconciliationType reconciliationType = toDailyType(request);
        ReconciliationMessage reconciliationReport = new ReconciliationMessage(reconciliationType, timestamp());
        ReconciliationResponse reconciliationResponse = execute(new PosRequest<ReconciliationResponse>(reconciliationReport, "Reconciliation", "ReconciliationResponse") {

            @Override
            ReconciliationResponse parse(JSONObject response) throws JSONException {
                return new ReconciliationResponse(response);
            }
        });

        PaymentSummary paymentSummary = firstTotals(reconciliationResponse);
        ReceiptQuantity items = summarize(paymentSummary.getTotals());
        // The diagnosis runs after the totals are computed and cannot change them.
        diagnoseQuietly();
        return items;
    }
}
