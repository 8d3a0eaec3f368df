/*
 * Carries out every service call as a request and response exchange with a server. Each public
 * method builds a request body with the XmlRequestBuilder, or sends none, and passes it to call().
 * call() pairs the body with an Endpoint path and a fresh id and hands it to the
 * DatasnapTransport. The JSON that comes back is parsed by the same builder and wrapped in a
 * PaymentResult. A server-reported DatasnapResponseException is turned into a failure result by
 * networkFailure, and any other ApiException by failureResult, so these errors reach callers as
 * results rather than as thrown exceptions.
 */
package app.daldenor;

import app.codes.ErrorCode;

import app.json2.TypedPayload;

import app.receipt.CurrencyReceipt;
import app.receipt.FullReceipt;
import app.receipt.InfoSummary;
import app.receipt.LayoutSummary;
import app.receipt.PaidReceipt;
import app.receipt.PaymentBill;
import app.receipt.PaymentBillImpl;
import app.receipt.PaymentBillResult;
import app.receipt.PaymentSummary;
import app.receipt.ReceiptCode;
import app.receipt.ReceiptInfo;
import app.receipt.ReceiptInfoImpl;
import app.receipt.DailyBalance;
import app.receipt.TransferReceipt;

import app.result.DocumentType;

import cashdesk.protocol.BalanceReport;
import cashdesk.protocol.CashDocument;
import cashdesk.protocol.CashierRecord;
import cashdesk.protocol.DailyOverviewRequest;
import cashdesk.protocol.DailyRequest;
import cashdesk.protocol.GoodsPackagesRequest;
import cashdesk.protocol.GoodsRequest;
import cashdesk.protocol.IdentifiedRequest;
import cashdesk.protocol.IntervalRequest;
import cashdesk.protocol.ParamSource;
import cashdesk.protocol.PaymentReceipt;
import cashdesk.protocol.ReceiptItem;
import cashdesk.protocol.ReceiptLayout;
import cashdesk.protocol.SaleRequest;
import cashdesk.protocol.StatusResponse;
import cashdesk.protocol.VoucherReceipt;
import cashdesk.protocol.XmlRequestBuilder;

import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;

import app.client.ApiException;
import app.client.DatasnapProtocol;
import app.client.DatasnapResponseException;
import app.client.DatasnapTransport;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Concrete implementation of {@link DaldenorApi} which relies on a
 * {@link DatasnapTransport} for communication.
 */
public class DaldenorClient extends DatasnapProtocol implements DaldenorApi {
    /**
     * Each constant holds the path string that call() puts into the TypedPayload to pick the
     * server operation for a request.
     */
    private enum Endpoint {
        BALANCE_DOWNLOAD("daldenor_uzavierka"),
        INFO_DOWNLOAD("daldenor_info"),
        COPY_COWNLOAD("daldenor_kopia"),
        STATUS("daldenor_status"),
        INVOICE_DOWNLOAD("daldenor_uhradadata"),
        STOCK_OUT_DOWNLOAD("vydaj_vydajka"),
        BILL_DOWNLOAD("sucty_vydajka"),
        BILL_REOPEN("sucty_otvorenie"),
        // Document submission
        DALDENOR_BILL_UPLOAD("daldenor_pokldoklad"),
        // Document revert
        STOCK_OUT_REVERT("vydaj_vydajka_delete"),
        BILL_REVERT("sucty_vydajka_delete"),
        PAYMENT_FILTER("daldenor_uhradadokladu"),
        PAYMENT_STOCK_OUT("daldenor_vydajka");

        /**
         * Set once by the constructor and read only through getPath.
         */
        private String mPath;

        Endpoint(String path) {
            mPath = path;
        }

        /**
         * Static lookup that call() uses to turn an endpoint into its path string.
         */
        static String getPath(Endpoint action) {
            return action.mPath;
        }
    }

    /**
     * This is the same transport instance handed to the superclass; call() uses it directly to
     * send every request.
     */
    private final DatasnapTransport transport;
    /**
     * Builds the XML request bodies and parses the response JSON for every endpoint used in this
     * class.
     */
    private final XmlRequestBuilder parser;

    /**
     * The transport and SecureRandom go to DatasnapProtocol, which supplies the generateId()
     * method that call() uses for each request.
     */
    public DaldenorClient(DatasnapTransport datasnapTransport,
                       SecureRandom secureRandom,
                       XmlRequestBuilder xmlRequestBuilder) {
        super(datasnapTransport, secureRandom);
        transport = datasnapTransport;
        parser = xmlRequestBuilder;
    }

    /**
     * Maps the numeric code of a transport-level ApiException to a payment error category. For
     * example, -40007 becomes DATASNAP_CONNECTION_ERROR, and both -40004 and -40005 become
     * NETWORK_CALL_ERROR. Any other value, including zero or a positive status such as 500, falls
     * through to INTERNAL_ERROR.
     */
    private PaymentErrorCode toErrorType(int httpCode) {
        switch (httpCode) {
            case -40008:
                return PaymentErrorCode.DATASNAP_COMMUNICATION_INTERRUPTED;
            case -40007:
                return PaymentErrorCode.DATASNAP_CONNECTION_ERROR;
            case -40004:
            case -40005:
                return PaymentErrorCode.NETWORK_CALL_ERROR;
            case -40003:
                return PaymentErrorCode.DATASNAP_COMMUNICATION_ERROR;
        }
        return PaymentErrorCode.INTERNAL_ERROR;
    }

    /**
     * The method is generic, so it fits the result type of any caller. For example, code -40003
     * with the message "timeout" yields DATASNAP_COMMUNICATION_ERROR and the text "Datasnap call
     * failed: (-40003) - timeout".
     */
    private <T> PaymentResult<T> failureResult(ApiException ex) {
        int errorCode = ex.getCode();
        String message = "Datasnap call failed: (" + errorCode + ") - " +
                ex.getMessage();
        return PaymentResult.ofFailureMessage(toErrorType(errorCode), message);
    }

    /**
     * Reads the error object that the server sent back. Code -3 and code -2 each get their own
     * category, and every other code maps to DATASNAP_COMMUNICATION_ERROR. The server's message is
     * passed through unchanged.
     */
    private <T> PaymentResult<T> networkFailure(DatasnapResponseException ex) {
        int errorCode = ex.getError().getCode();
        PaymentErrorCode code;
        switch (errorCode) {
            case -3:
                code = PaymentErrorCode.DATASNAP_INITIAL_DEPOSIT_REQUIRED_ERROR;
                break;
            case -2:
                code = PaymentErrorCode.DATASNAP_BILL_ALREADY_HANDLED;
                break;
            default:
                code = PaymentErrorCode.DATASNAP_COMMUNICATION_ERROR;
        }
        return PaymentResult.ofFailureMessage(code, ex.getError().getMessage());
    }

    /**
     * Shared by submit, upload, sendCardPayment and uploadInvoice, which differ only in the
     * ParamSource wrapper they pass in. The response body is ignored, so success carries null.
     */
    private PaymentResult<Void> uploadBill(ParamSource paramSource) {
        try {
            call(parser.getDocumentXml(paramSource), Endpoint.DALDENOR_BILL_UPLOAD);
            return PaymentResult.ofSuccess(null);
        } catch (DatasnapResponseException ex) {
            return networkFailure(ex);
        } catch (ApiException ex) {
            return failureResult(ex);
        }
    }

    /**
     * Copies the four header fields into a LayoutSummary. The item list is passed on as given and
     * is not copied.
     */
    private PaymentBill buildBillDocument(
            CashDocument doc,
            List<ReceiptInfo> items
    ) {
        ReceiptLayout header = doc.getHeader();
        LayoutSummary headerImpl = new LayoutSummary(header.getDueDays(),
                header.getReceiptCopies(), header.getHeader(), header.getFooter());
        return new PaymentBillImpl(
                doc.getAccountId(),
                doc.getExpenseId(),
                headerImpl,
                items,
                doc.getSummary()
        );
    }

    /**
     * Converts a {@link CashDocument document} received from the server
     * into a {@link PaymentBill bill} that can be used in app logic.
     *
     * @param doc Document received from server
     * @return bill instance
     */
    private PaymentBill buildDocument(CashDocument doc) {
        // Items are converted to ReceiptInfo before the bill is built, so the bill never holds the
        // protocol item type.
        return buildBillDocument(doc, toItems(doc.getItems()));
    }

    /**
     * Each request gets a new id from generateId(), which is sent as the first argument to
     * connect. The request may be null, as it is for INFO_DOWNLOAD and STATUS. Any ApiException
     * from the transport propagates to the calling method's catch blocks.
     */
    private JSONObject call(String request, Endpoint endpoint) throws ApiException {
        String url = generateId();
        String requestUrl = Endpoint.getPath(endpoint);
        TypedPayload typedPayload = new TypedPayload(requestUrl, request);
        return transport.connect(url, typedPayload).getJson();
    }

    /**
     * The first field is always 0L for converted items. Every other field is copied one to one
     * from the received item, in constructor order.
     */
    private ReceiptInfoImpl toItem(ReceiptItem item) {
        return new ReceiptInfoImpl(
                0L,
                item.getType(), item.getName(),
                item.getUnitPrice(), item.getTotalPrice(), item.getAmount(), item.getUnit(),
                item.getVatRate(), item.getVatIncluded(), item.getZeroVatReason(), item.getRefId()
        );
    }

    /**
     * Keeps the source order and turns an empty list into an empty list. A null list would throw
     * NullPointerException at size().
     */
    private List<ReceiptInfo> toItems(List<ReceiptItem> srcItem) {
        List<ReceiptInfo> infoItems = new ArrayList<>(srcItem.size());
        for (ReceiptItem receiptItem : srcItem) {
            infoItems.add(toItem(receiptItem));
        }
        return infoItems;
    }

    /**
     * Serves footer, header, intervalBalance, dailyBalanceCopy and overviewBalance, which all hit
     * BALANCE_DOWNLOAD. The ParamSource subtype decides what the closure XML asks for, and only
     * the parsed text is returned.
     */
    private PaymentResult<String> requestString(ParamSource paramSource) {
        try {
            JSONObject response = call(parser.getClosureXml(paramSource), Endpoint.BALANCE_DOWNLOAD);
            return PaymentResult.ofSuccess(parser.parseClosure(response).getText());
        } catch (DatasnapResponseException ex) {
            return networkFailure(ex);
        } catch (ApiException ex) {
            return failureResult(ex);
        }
    }

    /**
     * The response has one of two shapes. If hasExpense is true, only a number comes back, wrapped
     * in a ReceiptCode. Otherwise the full document is parsed and converted to a bill.
     * ApiException is left for the caller to map.
     */
    private PaymentBillResult fetchBill(Endpoint endpoint, String request) throws ApiException {
        JSONObject result = call(request, endpoint);
        if (parser.hasExpense(result)) {
            String stockOutNumber = parser.parseExpense(result).getExpenseDetail();
            ReceiptCode paramNumber = new ReceiptCode(stockOutNumber);
            return new PaymentBillResult(paramNumber);
        } else {
            CashDocument doc = parser.parseExpenseDetails(result);
            PaymentBill bill = buildDocument(doc);
            return new PaymentBillResult(bill);
        }
    }

    /**
     * Sends no request body and keeps only the carried cash and carried checks from the parsed
     * report.
     */
    @Override
    public PaymentResult<InfoSummary> getInfo() {
        try {
            JSONObject response = call(null, Endpoint.INFO_DOWNLOAD);
            BalanceReport balanceReport =
                    parser.parseInfo(response);
            return PaymentResult.ofSuccess(new InfoSummary(
                    balanceReport.getCarriedCash(),
                    balanceReport.getCarriedChecks()));
        } catch (DatasnapResponseException ex) {
            return networkFailure(ex);
        } catch (ApiException ex) {
            return failureResult(ex);
        }
    }

    /**
     * Sends just the transaction number to BILL_REOPEN. Success is judged only by the absence of
     * an exception, because the response is ignored.
     */
    @Override
    public PaymentResult<Void> cancelPayment(long transactionNumber) {
        try {
            call(
                    parser.getAccountOnlyXml(transactionNumber),
                    Endpoint.BILL_REOPEN
            );
            return PaymentResult.ofSuccess(null);
        } catch (DatasnapResponseException ex) {
            return networkFailure(ex);
        } catch (ApiException ex) {
            return failureResult(ex);
        }
    }

    @Override
    public PaymentResult<String> footer() {
        // Uses a GoodsRequest parameter against the closure endpoint.
        return requestString(new GoodsRequest());
    }

    /**
     * Makes the same INFO_DOWNLOAD call as getInfo and fetchSums but returns the report's text.
     * Each of these methods contacts the server separately.
     */
    @Override
    public PaymentResult<String> info() {
        try {
            JSONObject response = call(null, Endpoint.INFO_DOWNLOAD);
            return PaymentResult.ofSuccess(
                    this.parser.parseInfo(response).getText());
        } catch (DatasnapResponseException ex) {
            return networkFailure(ex);
        } catch (ApiException ex) {
            return failureResult(ex);
        }
    }

    /**
     * Wraps the receipt in a SaleRequest before the shared upload.
     */
    @Override
    public PaymentResult<Void> submit(FullReceipt receipt) {
        return uploadBill(new SaleRequest(receipt));
    }

    /**
     * Sends the operator id and amount as a CashierRecord to INVOICE_DOWNLOAD. The reply is parsed
     * as a ReceiptLayout and copied into a LayoutSummary, with the same four fields that
     * buildBillDocument copies.
     */
    @Override
    public PaymentResult<PaymentSummary> startCashRegisterSession(long operatorId, double amount) {
        try {
            JSONObject response = call(
                    parser.getPaymentXml(new CashierRecord(operatorId, amount)),
                    Endpoint.INVOICE_DOWNLOAD
            );
            ReceiptLayout header = parser.parsePaymentData(response);
            return PaymentResult.ofSuccess(new LayoutSummary(
                    header.getDueDays(),
                    header.getReceiptCopies(),
                    header.getHeader(),
                    header.getFooter()));
        } catch (DatasnapResponseException ex) {
            return networkFailure(ex);
        } catch (ApiException ex) {
            return failureResult(ex);
        }
    }

    /**
     * Builds the account XML from the register and transaction ids and delegates to fetchBill on
     * BILL_DOWNLOAD. The result is therefore either a receipt code or a full bill.
     */
    @Override
    public PaymentResult<PaymentBillResult> fetchPayment(
            long cashRegisterId, long transactionId,
            DocumentType outputFormat) {
        try {
            String request = parser.getAccountXml(cashRegisterId, transactionId);
            return PaymentResult.ofSuccess(fetchBill(Endpoint.BILL_DOWNLOAD, request));
        } catch (DatasnapResponseException ex) {
            return networkFailure(ex);
        } catch (ApiException ex) {
            return failureResult(ex);
        }
    }

    /**
     * Uses a GoodsPackagesRequest parameter against the closure endpoint.
     */
    @Override
    public PaymentResult<String> header() {
        return requestString(new GoodsPackagesRequest());
    }

    /**
     * The start and end dates go into an IntervalRequest, and the closure endpoint returns the
     * text for that range.
     */
    @Override
    public PaymentResult<String> intervalBalance(Date start, Date end) {
        return requestString(new IntervalRequest(start, end));
    }

    /**
     * Wraps the receipt in a VoucherReceipt before the shared upload.
     */
    @Override
    public PaymentResult<Void> upload(TransferReceipt receipt) {
        return uploadBill(new VoucherReceipt(receipt));
    }

    /**
     * The copy XML takes no arguments, and only the parsed text of the copy is returned.
     */
    @Override
    public PaymentResult<String> lastDocument() {
        try {
            JSONObject response = call(parser.getCopyXml(), Endpoint.COPY_COWNLOAD);
            return PaymentResult.ofSuccess(parser.parseCopy(response).getText());
        } catch (DatasnapResponseException ex) {
            return networkFailure(ex);
        } catch (ApiException ex) {
            return failureResult(ex);
        }
    }

    /**
     * Takes five balances from the info report. They are passed in the order cash, bank card,
     * check, card, preset cash, which must match the DailyBalance constructor.
     */
    @Override
    public PaymentResult<DailyBalance> fetchSums() {
        try {
            JSONObject response = call(null, Endpoint.INFO_DOWNLOAD);
            BalanceReport balanceReport =
                    parser.parseInfo(response);
            return PaymentResult.ofSuccess(new DailyBalance(
                    balanceReport.getCashBalance(),
                    balanceReport.getBankCardBalance(),
                    balanceReport.getCheckBalance(),
                    balanceReport.getCardBalance(),
                    balanceReport.getPresetCash()
            ));
        } catch (DatasnapResponseException ex) {
            return networkFailure(ex);
        } catch (ApiException ex) {
            return failureResult(ex);
        }
    }

    /**
     * The contract and date go into a DailyRequest sent to the closure endpoint.
     */
    @Override
    public PaymentResult<String> dailyBalanceCopy(String contract, Date date) {
        return requestString(new DailyRequest(contract, date));
    }

    /**
     * Uses a parameterless DailyOverviewRequest against the closure endpoint.
     */
    @Override
    public PaymentResult<String> overviewBalance() {
        return requestString(new DailyOverviewRequest());
    }

    /**
     * All three arguments, including the useCash flag, go into one IdentifiedRequest for the
     * shared upload.
     */
    @Override
    public PaymentResult<Void> sendCardPayment(CurrencyReceipt request, PaymentBill stockOut, boolean useCash) {
        return uploadBill(new IdentifiedRequest(request, stockOut, useCash));
    }

    /**
     * Wraps the receipt in a PaymentReceipt before the shared upload.
     */
    @Override
    public PaymentResult<Void> uploadInvoice(PaidReceipt receipt) {
        return uploadBill(new PaymentReceipt(receipt));
    }

    /**
     * The server's status code is mapped through ErrorCode.fromCode and returned as a successful
     * result together with the status message. Only exceptions from the call produce failure
     * results.
     */
    @Override
    public PaymentResult<ErrorCode> getTransactionState() {
        try {
            JSONObject response = call(null, Endpoint.STATUS);
            StatusResponse status = parser.parseStatus(response);
            return PaymentResult.ofSuccessMessage(
                    ErrorCode.fromCode(status.getCode()),
                    status.getMessage()
            );
        } catch (DatasnapResponseException ex) {
            return networkFailure(ex);
        } catch (ApiException ex) {
            return failureResult(ex);
        }
    }
}
