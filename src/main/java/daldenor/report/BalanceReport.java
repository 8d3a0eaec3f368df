/*
 * Builds fiscal report texts and passes them on through a sender. Each operation tells the
 * dispatcher its stage (STATUS, DOWNLOAD, and DALDENOR before sending), asks the status reporter
 * for a status of a chosen transaction kind, downloads text from the report source, then submits
 * it. The first failing result stops the chain and is returned converted to a failure. Header and
 * footer text are fetched only when the constructor flags are set. info() is the exception: it
 * returns its text and does not send it.
 */
package daldenor.report;

import app.codes.TransactionKind;
import app.dispatch.Dispatcher;
import app.dispatch.OperationType;
import app.result2.Result;
import fiscal.receipt.TextFormatter;
import app.clock.Clock;
import payment.status.StatusReporter;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;

public class BalanceReport {

    private final StatusReporter connection;

    private final ReportSender sender;

    private final ReportSource source;

    private final TitleSource title;

    private final TextFormatter formatter;

    private final Dispatcher progress;

    /**
     * When true, buildBalance fetches the header from the source, and a failure there aborts the
     * whole report before any download.
     */
    private final boolean withHeader;

    private final boolean withFooter;

    public BalanceReport(StatusReporter aConnection, ReportSender aSender, ReportSource aSource, TitleSource aTitle, TextFormatter aFormatter, Dispatcher aProgress, boolean aHeaderFlag, boolean aFooterFlag) {
        connection = aConnection;
        sender = aSender;
        source = aSource;
        title = aTitle;
        formatter = aFormatter;
        progress = aProgress;
        withHeader = aHeaderFlag;
        withFooter = aFooterFlag;
    }

    /**
     * The steps run in a fixed order: status check, optional header, optional footer, then the
     * download. A header or footer failure therefore means the balance is never downloaded; the
     * source call gets no number and no date.
     */
    private PaymentResult<String> buildBalance(TransactionKind theKind) {
        progress.dispatch(OperationType.STATUS);
        PaymentResult<String> status = connection.generateStatus(theKind);
        if (status.isFailure()) {
            return status.convertToFailure();
        }
        String header = null;
        if (withHeader) {
            PaymentResult<String> headerContainer = source.header();
            if (headerContainer.isFailure()) {
                return headerContainer.convertToFailure();
            }
            header = headerContainer.getValue();
        }
        String footer = null;
        if (withFooter) {
            PaymentResult<String> footerContainer = source.footer();
            if (footerContainer.isFailure()) {
                return footerContainer.convertToFailure();
            }
            footer = footerContainer.getValue();
        }
        progress.dispatch(OperationType.DOWNLOAD);
        PaymentResult<String> balance = source.dailyBalanceCopy(null, null);
        // The arguments go in the parameter order of submitReport, footer before header.
        return submitReport(balance, footer, header);
    }

    /**
     * Always checks status with BALANCE_NO_ERROR and adds no header or footer, whatever the flags
     * say.
     */
    private PaymentResult<String> intervalReport(DateRange dateRange) {
        progress.dispatch(OperationType.STATUS);
        PaymentResult<String> status = connection.generateStatus(TransactionKind.BALANCE_NO_ERROR);
        if (status.isFailure()) {
            return status.convertToFailure();
        }
        progress.dispatch(OperationType.DOWNLOAD);
        PaymentResult<String> report = source.intervalBalance(dateRange.getFrom(), dateRange.getTo());
        return completeReport(report);
    }

    private PaymentResult<String> completeReport(PaymentResult<String> report) {
        return submitReport(report, null, null);
    }

    /**
     * Appends the footer first and the header after it, each after a blank line, so body "B",
     * footer "F" and header "H" give "B\n\nF\n\nH". A null footer or header is skipped.
     */
    private PaymentResult<String> submitReport(PaymentResult<String> collected, String footer, String header) {
        if (collected.isFailure()) {
            return collected.convertToFailure();
        }

        String content = collected.getValue();
        if (footer != null) {
            content += "\n\n";
            content += footer;
        }

        if (header != null) {
            content += "\n\n";
            content += header;
        }

        progress.dispatch(OperationType.DALDENOR);
        PaymentResult<String> theResult = sender.getDocument(content);
        if (theResult.isFailure()) {
            return theResult.convertToFailure();
        }
        // On success the value is null and only the sender's message is kept, so callers must read
        // the message, not the value.
        return PaymentResult.ofSuccessMessage(null, theResult.getMessage());
    }

    /**
     * Returns a month from 1 to 12 derived from today's date, as a default for
     * intervalBalanceForMonth.
     */
    public int defaultInterval() {
        ReportPeriod period = new ReportPeriod();

        return period.reportMonth();
    }

    public PaymentResult<String> dailyBalanceCopy(String number) {
        progress.dispatch(OperationType.STATUS);
        PaymentResult<String> status = connection.generateStatus(TransactionKind.BALANCE_NO_ERROR);
        if (status.isFailure()) {
            return status.convertToFailure();
        }
        progress.dispatch(OperationType.DOWNLOAD);
        PaymentResult<String> balance = source.dailyBalanceCopy(number, null);
        return completeReport(balance);
    }

    /**
     * Package-private; TransferReport calls it after its transfers. It uses BALANCE_NO_ERROR,
     * while balanceWithErrors uses BALANCE.
     */
    PaymentResult<String> balance() {

        return buildBalance(TransactionKind.BALANCE_NO_ERROR);
    }

    public PaymentResult<String> balanceWithErrors() {

        return buildBalance(TransactionKind.BALANCE);
    }

    /**
     * Downloads before the status step, the reverse of the other reports. A failed download does
     * not abort: its message takes the place of the data. Only a failed status report returns a
     * failure.
     */
    public PaymentResult<String> info() {
        progress.dispatch(OperationType.DOWNLOAD);
        Result info = source.info();
        // The title is uppercased and padded with one space on each side before the formatter
        // centers it, so "Info" becomes " INFO ".
        String message = formatter.centerWithEquals(" " + title.title().toUpperCase() + " ") + "\n";
        if (info.isFailure()) {
            message += info.getMessage();
        } else {
            message += (String) info.getSuccessData();
        }
        progress.dispatch(OperationType.STATUS);
        PaymentResult<String> status = connection.generateReport();
        if (status.isFailure()) {
            return status.convertToFailure();
        }
        return PaymentResult.ofSuccess(message + "\n" + status.getValue());
    }

    /**
     * Expects a month from 1 to 12. An out-of-range month makes ReportPeriod throw
     * IllegalArgumentException, which is caught and returned as an INTERNAL_ERROR failure naming
     * the month.
     */
    public PaymentResult<String> intervalBalanceForMonth(int month) {
        try {
            ReportPeriod period = new ReportPeriod();
            DateRange dateRange = period.withMonth(month)
                                        .toDateRange();
            return intervalReport(dateRange);
        } catch (IllegalArgumentException ex) {
            String message = "Nevalidné číslo mesiaca: " + month;
            return PaymentResult.ofFailureMessage(PaymentErrorCode.INTERNAL_ERROR, message);
        }
    }

    public PaymentResult<String> lastDocument() {
        progress.dispatch(OperationType.STATUS);
        PaymentResult<String> status = connection.generateStatus(TransactionKind.LAST_DOCUMENT);
        if (status.isFailure()) {
            return status.convertToFailure();
        }
        progress.dispatch(OperationType.DOWNLOAD);
        PaymentResult<String> document = source.lastDocument();
        return completeReport(document);
    }

    public PaymentResult<String> overviewBalance() {
        progress.dispatch(OperationType.STATUS);
        PaymentResult<String> status = connection.generateStatus(TransactionKind.BALANCE_NO_ERROR);
        if (status.isFailure()) {
            return status.convertToFailure();
        }
        progress.dispatch(OperationType.DOWNLOAD);
        PaymentResult<String> balance = source.overviewBalance();
        return completeReport(balance);
    }

    /**
     * Writes straight into the dispatcher's listener field, so any object sharing this dispatcher
     * sees the new listener as well.
     */
    public void setStatusListener(Clock listener) {
        progress.listener = listener;
    }
}
