/*
 * Turns application calls into DaldenorApi requests and wraps each reply or DaldenorException in a
 * PaymentResult. Send methods build a reference from a prefix ("I-", "P-" or "T-"), the receipt's
 * number, the terminal id and a seconds timestamp. They pass 0, so the current time is taken and
 * kept in the timestamp field. Query methods rebuild the same kind of reference from that kept
 * value, so a query repeats a send's reference only when that send was the last reference built,
 * or ran in the same second. A non-null message in the reply's meta marks failure with
 * DALDENOR_COMMUNICATION_ERROR; otherwise the reply's value becomes the success value.
 */
package daldenor;

import common.Pair;
import app.document.Invoice;
import app.document.Note;
import app.document.PaymentRequest;
import app.document.Receipt;
import app.receipt.CurrencyReceipt;
import app.receipt.CustomerData;
import app.receipt.PaidReceipt;
import app.receipt.PaymentEntry;
import app.receipt.ReceiptInfo;
import app.receipt.ReceiptMetadata;
import app.receipt.ReceiptPaymentMethod;
import app.receipt.TransferReceipt;
import field.ModelMeta;
import field.ObjectField;
import field.TextField;
import payment.PaymentApiWrapper;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;
import fiscal.Customer;
import util.values.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts DaldenorApi to the payment, invoice, report, status and printing interfaces. Failures come
 * back as PaymentResult values and are not thrown, with one exception in daldenorErrorResult.
 */
public class DaldenorClient implements DaldenorOperations {

    private final DaldenorApi api;

    /**
     * Goes into every reference between the receipt number and the timestamp.
     */
    private final String terminalId;

    private final PaymentApiWrapper paymentTypeMapper;

    /**
     * Zero until the first reference is built; afterwards the seconds value of the most recent
     * reference, shared by all three prefixes and by sends and queries alike.
     */
    private long timestamp;

    public DaldenorClient(DaldenorApi api, PaymentApiWrapper paymentTypeMapper, String terminalId) {
        this.api = api;
        this.paymentTypeMapper = paymentTypeMapper;
        this.terminalId = terminalId;
    }

    private String buildInvoiceReference(PaidReceipt receipt, long timestamp) {
        return buildReference("I-", receipt.getId(), timestamp);
    }

    private String buildDocumentReference(CurrencyReceipt receipt, long timestamp) {
        return buildReference("P-", receipt.getReceiptNumber(), timestamp);
    }

    private String buildTransactionReference(TransferReceipt receipt, long timestamp) {
        return buildReference("T-", receipt.getId(), timestamp);
    }

    /**
     * Example: prefix "I-", receipt number 42, terminal id "A7" and a passed timestamp of 1000
     * give "I-42-A7-1000" and store 1000. Passing 0 puts the current seconds in that last part
     * instead.
     */
    private String buildReference(String documentPrefix, long receiptNumber, long timestamp) {
        // A zero timestamp takes the current time in seconds; the last one used is kept for later queries
        this.timestamp = timestamp != 0 ? timestamp : System.currentTimeMillis() / 1000L;
        StringBuilder builder = new StringBuilder(documentPrefix);
        builder.append(receiptNumber);
        builder.append("-").append(terminalId);
        builder.append("-").append(this.timestamp);
        return builder.toString();
    }

    /**
     * Entries keep the order cash, card, check, customer card, and zero amounts are skipped, so a
     * receipt with all four amounts zero gives an empty list.
     */
    private List<Pair<String, Double>> collectPayments(TransferReceipt receipt) {
        List<Pair<String, Double>> result = new ArrayList<>();
        addPayment(result, ReceiptPaymentMethod.CASH, receipt.getGrossAmount());
        addPayment(result, ReceiptPaymentMethod.CARD, receipt.getRounding());
        addPayment(result, ReceiptPaymentMethod.CHECK, receipt.getDiscount());
        addPayment(result, ReceiptPaymentMethod.CUSTOMER_CARD, receipt.getTax());
        return result;
    }

    /**
     * Never throws: any code not listed, positive ones included, becomes INTERNAL_ERROR. Example:
     * -30009 maps to DALDENOR_PAPER_OUT, and -30004 and -30005 both map to NETWORK_CALL_ERROR.
     */
    private PaymentErrorCode toErrorCode(int code) {
        switch (code) {
            case -30010: {
                return PaymentErrorCode.DALDENOR_CONNECTION_TIMEOUT;
            }
            case -30009: {
                return PaymentErrorCode.DALDENOR_PAPER_OUT;
            }
            case -30008: {
                return PaymentErrorCode.DALDENOR_COMMUNICATION_INTERRUPTED;
            }
            case -30007: {
                return PaymentErrorCode.POS_PAYMENT_CANCELLED;
            }
            case -30006: {
                return PaymentErrorCode.DALDENOR_CONNECTION_ERROR;
            }
            case -30005:
            case -30004: {
                return PaymentErrorCode.NETWORK_CALL_ERROR;
            }
            case -30003: {
                return PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR;
            }
            default: {
                return PaymentErrorCode.INTERNAL_ERROR;
            }
        }
    }

    /**
     * Example: code -30007 with message "x" gives POS_PAYMENT_CANCELLED and the text "Daldenor
     * call failed: (-30007) - x".
     */
    private <T> PaymentResult<T> errorResult(DaldenorException e) {
        return PaymentResult.ofFailureMessage(toErrorCode(e.getCode()), "Daldenor call failed: (" + e.getCode() + ") - " + e.getMessage());
    }

    // Maps the errors of device calls; any other code is unexpected here.
    private <T> PaymentResult<T> daldenorErrorResult(DaldenorException e) {
        String errorMessage;
        PaymentErrorCode errorCode;
        // Unlike toErrorCode, -30004 and -30005 become INTERNAL_ERROR with a prefixed message, and
        // -30007, -30008 and -30009 reach the default branch and throw.
        switch (e.getCode()) {
            case -30010: {
                errorCode = PaymentErrorCode.DALDENOR_CONNECTION_TIMEOUT;
                errorMessage = e.getMessage();
                break;
            }
            case -30003: {
                errorCode = PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR;
                errorMessage = e.getMessage();
                break;
            }
            case -30006: {
                errorCode = PaymentErrorCode.DALDENOR_CONNECTION_ERROR;
                errorMessage = e.getMessage();
                break;
            }
            case -30005:
            case -30004: {
                errorCode = PaymentErrorCode.INTERNAL_ERROR;
                errorMessage = "Internal error while communicating with Daldenor terminal:" + e.getMessage();
                break;
            }
            default: {
                throw new IllegalStateException("Unexpected daldenor error code value: " + e.getCode());
            }
        }
        return PaymentResult.ofFailureMessage(errorCode, errorMessage);
    }

    /**
     * Callers treat null as success; any non-null message, even an empty one, is reported as a
     * failure.
     */
    private String errorMessage(ModelMeta meta) {
        return meta.getMessage();
    }

    private void addPayment(List<Pair<String, Double>> result, ReceiptPaymentMethod paymentMethod, double paymentAmount) {
        // Amounts that ValueUtils.isZero accepts are left out, so the list holds only non-zero
        // entries.
        if (ValueUtils.isZero(paymentAmount)) return;
        // The label comes from paymentTypeMapper, so the device sees the mapped label and not the
        // enum constant.
        result.add(new Pair<>(paymentTypeMapper.getPaymentLabel(paymentMethod), paymentAmount));
    }

    @Override
    public boolean isAvailable() {
        return api.isReady();
    }

    @Override
    public PaymentResult<Void> checkPrinter() {
        try {
            // Each device answers closeDay with its status; nothing is closed. A null meta message
            // counts as success.
            String errorMessage = errorMessage(api.closeDay());
            if (errorMessage == null) return PaymentResult.ofSuccessMessage(null, null);
            return PaymentResult.ofFailureMessage(PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR, errorMessage);
        } catch (DaldenorException e) {
            // Codes outside the set daldenorErrorResult handles, such as -30009, leave this method
            // as IllegalStateException and are not returned as a result.
            return daldenorErrorResult(e);
        }
    }

    @Override
    public PaymentResult<Boolean> checkPrinterPaper() {
        try {
            // The boolean from checkConnection is returned unchanged, so false is still a success
            // result and only an exception gives a failure.
            boolean paper = api.checkConnection();
            return PaymentResult.ofSuccessMessage(paper, null);
        } catch (DaldenorException e) {
            return daldenorErrorResult(e);
        }
    }

    /**
     * Rebuilds the "T-" reference from the kept timestamp instead of the current time. Before any
     * reference has been built, the kept value is 0, so the current seconds are used.
     */
    @Override
    public PaymentResult<ReceiptMetadata> fetchInvoice(TransferReceipt receipt) {
        return queryResult(buildTransactionReference(receipt, timestamp));
    }

    /**
     * Despite the name, nothing is sent here: the device is only queried with a "P-" reference
     * built from the kept timestamp.
     */
    @Override
    public PaymentResult<ReceiptMetadata> sendPayment(CurrencyReceipt receipt) {
        return queryResult(buildDocumentReference(receipt, timestamp));
    }

    @Override
    public PaymentResult<ReceiptMetadata> fetchInvoice(PaidReceipt receipt) {
        return queryResult(buildInvoiceReference(receipt, timestamp));
    }

    /**
     * Needs no reference or timestamp; device exceptions go through errorResult, so any code
     * becomes a failure result and nothing is thrown.
     */
    @Override
    public PaymentResult<ReceiptMetadata> getPendingInvoice() {
        try {
            ObjectField responseField = api.fetchLastReceipt();
            String errorMessage = errorMessage(responseField.getMeta());
            if (errorMessage != null) {
                return PaymentResult.ofFailureMessage(PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR, errorMessage);
            }
            return PaymentResult.ofSuccessMessage(responseField.getValue(), null);
        } catch (DaldenorException e) {
            return errorResult(e);
        }
    }

    /**
     * Copies the customer fields into one PaymentRequest in the order the constructor takes them;
     * on success the result carries no value.
     */
    @Override
    public PaymentResult<Void> handle(CustomerData data) {
        try {
            PaymentRequest request = new PaymentRequest(
                    data.isAddressType(),
                    data.getNickname(),
                    data.getStreet(),
                    data.getCity(),
                    data.getZipCode(),
                    data.getEmail(),
                    data.getPhone()
            );
            // Device errors outside the handled set throw out of this method through
            // daldenorErrorResult.
            api.updateCashier(request);
        } catch (DaldenorException e) {
            return daldenorErrorResult(e);
        }
        return PaymentResult.ofSuccess(null);
    }

    @Override
    public PaymentResult<ReceiptMetadata> sendPaymentWithItems(CurrencyReceipt paid, List<? extends ReceiptInfo> items, String businessName,
                                                               String businessId, List<PaymentEntry> payments) {
        try {
            // Passing 0 stamps the current seconds and keeps them, so a later
            // sendPayment(CurrencyReceipt) query rebuilds this reference if no other reference is
            // built in a different second.
            String reference = buildDocumentReference(paid, 0);
            // Document type PLATOBNY_DOKLAD, with the item list and no memo; the PaidReceipt
            // overload sends no items and the receipt's memo instead.
            Invoice deviceRequest = new Invoice(
                    businessName,
                    businessId,
                    Customer.PLATOBNY_DOKLAD,
                    paid.getVat(),
                    items,
                    reference,
                    null,
                    payments
            );
            ObjectField responseField = api.sendInvoice(deviceRequest);
            String errorMessage = errorMessage(responseField.getMeta());
            if (errorMessage != null) {
                return PaymentResult.ofFailureMessage(PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR, errorMessage);
            }
            return PaymentResult.ofSuccessMessage(responseField.getValue(), null);
        } catch (DaldenorException e) {
            return errorResult(e);
        }
    }

    @Override
    public PaymentResult<ReceiptMetadata> sendInvoice(TransferReceipt transfer) {
        try {
            // Collected before the reference is built; the list may be empty when every amount is
            // zero.
            List<Pair<String, Double>> payments = collectPayments(transfer);
            String reference = buildTransactionReference(transfer, 0);
            Receipt deviceRequest = new Receipt(
                    reference,
                    transfer.getDescription(),
                    transfer.getDiscountRate(),
                    payments
            );
            ObjectField responseField = api.sendPayment(deviceRequest);
            String errorMessage = errorMessage(responseField.getMeta());
            if (errorMessage != null) {
                return PaymentResult.ofFailureMessage(PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR, errorMessage);
            }
            return PaymentResult.ofSuccessMessage(responseField.getValue(), null);
        } catch (DaldenorException e) {
            return errorResult(e);
        }
    }

    /**
     * The network string is wrapped in a Note, and on success the reply's text, not an object
     * value, is returned.
     */
    @Override
    public PaymentResult<String> getDocument(String network) {
        try {
            Note request = new Note(network);
            TextField responseField = api.queryDocument(request);
            String errorMessage = errorMessage(responseField.getMeta());
            if (errorMessage != null) {
                return PaymentResult.ofFailureMessage(PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR, errorMessage);
            }
            return PaymentResult.ofSuccessMessage(responseField.getText(), null);
        } catch (DaldenorException e) {
            return errorResult(e);
        }
    }

    @Override
    public PaymentResult<ReceiptMetadata> sendInvoice(PaidReceipt paid, String businessName, String businessId,
                                                      List<PaymentEntry> payments) {
        try {
            String reference = buildInvoiceReference(paid, 0);
            // Document type UHRADA_FAKTURY, with no item list and the memo from the receipt.
            Invoice deviceRequest = new Invoice(
                    businessName,
                    businessId,
                    Customer.UHRADA_FAKTURY,
                    paid.getVat(),
                    null,
                    reference,
                    paid.getMemo(),
                    payments
            );
            ObjectField responseField = api.sendInvoice(deviceRequest);
            String errorMessage = errorMessage(responseField.getMeta());
            if (errorMessage != null) {
                return PaymentResult.ofFailureMessage(PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR, errorMessage);
            }
            return PaymentResult.ofSuccessMessage(responseField.getValue(), null);
        } catch (DaldenorException e) {
            return errorResult(e);
        }
    }

    /**
     * Shared by the three reference queries; device exceptions go through errorResult, so every
     * code becomes a failure result.
     */
    private PaymentResult<ReceiptMetadata> queryResult(String reference) {
        try {
            ObjectField responseField = api.fetchReceipt(reference);
            String errorMessage = errorMessage(responseField.getMeta());
            if (errorMessage != null) {
                return PaymentResult.ofFailureMessage(PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR, errorMessage);
            }
            return PaymentResult.ofSuccessMessage(responseField.getValue(), null);
        } catch (DaldenorException e) {
            return errorResult(e);
        }
    }

}
