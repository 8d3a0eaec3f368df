/*
 * Checks device, card and host state for payment operations and renders a text status report.
 * generateStatus stops at the first failing check, in this order: printer, paper, card, host
 * state. generateReport queries every source without stopping and lays the results out section by
 * section through the template and formatters. When cardStatus is null, both the card check and
 * the receipt section are skipped.
 */
package payment.status;

import java.util.EnumSet;

import app.codes.ErrorCode;
import app.codes.OperationResults;
import app.codes.TransactionKind;
import fiscal.receipt.TextFormatter;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;

public class StatusReporter {

    private final TransactionStateSource statusSource;
    private final DeviceStatusSource deviceStatus;
    private final ReceiptLabels labels;
    private final ReportTemplate template;
    private final TextFormatter textFormatter;
    private final CardStatusSource cardStatus;
    private final ReportFormatter formatter;

    public StatusReporter(
            TransactionStateSource statusSource,
            DeviceStatusSource deviceStatus,
            ReceiptLabels labels,
            ReportTemplate template,
            TextFormatter textFormatter,
            CardStatusSource cardStatus,
            ReportFormatter formatter
    ) {
        this.statusSource = statusSource;
        this.deviceStatus = deviceStatus;
        this.labels = labels;
        this.template = template;
        this.textFormatter = textFormatter;
        this.cardStatus = cardStatus;
        this.formatter = formatter;
    }

    /**
     * Returns success with a null value when every check passes; otherwise it returns the first
     * failure, converted to a String result.
     */
    private PaymentResult<String> resolveStatus(EnumSet<ErrorCode> allowedErrors, boolean printerReady) {

        PaymentResult<Void> v = deviceStatus.checkPrinter();
        if (v.isFailure())
            return v.convertToFailure();

        PaymentResult<Boolean> isPrinterHaveEnoughPaper = deviceStatus.checkPrinterPaper();
        if (isPrinterHaveEnoughPaper.isFailure()) {
            return isPrinterHaveEnoughPaper.convertToFailure();
        }
        // The paper check succeeded but reported no paper, so it becomes a printer-error failure
        // that keeps the check's message.
        if (isPrinterHaveEnoughPaper.isSuccess() && !isPrinterHaveEnoughPaper.getValue()) {
            return PaymentResult.ofFailureMessage(PaymentErrorCode.DALDENOR_PRINTER_ERROR, isPrinterHaveEnoughPaper.getMessage());
        }

        // The card check runs only when a card source exists and printerReady is true; a false
        // value passes, and only a failed result stops here.
        if (cardStatus != null && printerReady) {
            PaymentResult<Boolean> hasCard = cardStatus.checkCardState();
            if (hasCard.isFailure())
                return hasCard.convertToFailure();
        }

        PaymentResult<ErrorCode> errorCode = statusSource.getTransactionState();
        if (errorCode.isFailure()) {
            return errorCode.convertToFailure();
        }

        // states listed in allowedErrors are tolerated like OK
        ErrorCode errCode = errorCode.getValue();
        if (errCode != ErrorCode.OK && !allowedErrors.contains(errCode)) {
            PaymentErrorCode code = toResultCode(errCode);
            return PaymentResult.ofFailureMessage(code, errorCode.getMessage());
        }

        return PaymentResult.ofSuccess(null);
    }

    /**
     * INITIAL_TRANSFER_REQUIRED maps to the initial-deposit error; every other rejected state maps
     * to the communication error.
     */
    private PaymentErrorCode toResultCode(ErrorCode errCode) {
        if (errCode == ErrorCode.INITIAL_TRANSFER_REQUIRED) {
            return PaymentErrorCode.DATASNAP_INITIAL_DEPOSIT_REQUIRED_ERROR;
        }
        return PaymentErrorCode.DATASNAP_COMMUNICATION_ERROR;
    }

    /**
     * Unlike resolveStatus, this queries every source even after a failure, so the report can show
     * each result; receiptExists stays null without a card source or when printerReady is false.
     */
    private OperationResults collectStatus(boolean printerReady) {
        PaymentResult<Void> printer = deviceStatus.checkPrinter();
        PaymentResult<Boolean> printerHasPaper = deviceStatus.checkPrinterPaper();
        PaymentResult<ErrorCode> hostResult = statusSource.getTransactionState();
        PaymentResult<Boolean> receiptExists = cardStatus != null && printerReady ? cardStatus.checkCardState() : null;
        return new OperationResults(printer, printerHasPaper, receiptExists, hostResult);
    }

    /**
     * The transaction kind decides which host states are tolerated and, through isReportable,
     * whether the card check runs.
     */
    public PaymentResult<String> generateStatus(TransactionKind kind) {
        return resolveStatus(kind.getRequiredErrors(), kind.isReportable());
    }

    public PaymentResult<String> generateReport() {
        OperationResults status = collectStatus(true);

        StringBuilder builder = new StringBuilder();

        // Each section title is uppercased, padded with spaces and centered with equals signs.
        builder.append("\n").append(textFormatter.centerWithEquals(" " + template.getStatusTitle().toUpperCase() + " ")).append("\n");
        builder.append(template.formatHeaderRow(labels.getFooter(), labels.getHeader()));

        PaymentResult<ErrorCode> hostResult = status.getErrorCode();
        // A successful host read shows its own message; the formatter renders a failed one
        // instead.
        String hostMessage = hostResult.isSuccess() ? hostResult.getMessage() : formatter.formatResult(hostResult);

        builder.append("\n");
        builder.append(textFormatter.centerWithEquals(" " + template.getHostTitle().toUpperCase() + " ")).append("\n");
        builder.append(template.formatHostRow(status.getErrorCodeOrUnknown().toString(), hostMessage));

        builder.append("\n");
        builder.append(textFormatter.centerWithEquals(" " + template.getTerminalTitle().toUpperCase() + " ")).append("\n");
        builder.append(template.formatTerminalRow(status.isCompleted(), formatter.formatResult(status.getCompletion()))).append("\n");
        builder.append(template.formatFooterRow(status.isApproved(), formatter.formatResult(status.getApproved())));

        // The receipt section appears only with a card source, matching collectStatus, which
        // leaves receiptExists null otherwise.
        if (cardStatus != null) {
            builder.append("\n");
            builder.append(textFormatter.centerWithEquals(" " + template.getReceiptTitle().toUpperCase() + " ")).append("\n");
            builder.append(template.formatReceiptRow(status.isConfirmed(), formatter.formatResult(status.getConfirmed()))).append("\n");
        }

        builder.append("\n");

        // The report is always returned as a success, because source failures appear as text
        // inside it; the whole text passes through wrapText first.
        return PaymentResult.ofSuccess(textFormatter.wrapText(builder.toString()));
    }
}
