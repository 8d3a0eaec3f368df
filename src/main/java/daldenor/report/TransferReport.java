/*
 * Handles the steps around a daily balance. fetchSums checks status with BALANCE, downloads five
 * sums, clamps negative values to zero and swaps the first and last values when the first is
 * smaller. transferAmounts checks status and parses the takings and carry amounts from the form.
 * It then submits each group whose total is not zero as a WITHDRAWAL, takings first, and finally
 * returns the balance from the shared BalanceReport. Any failure stops the sequence at once.
 */
package daldenor.report;

import app.codes.TransactionKind;
import app.dispatch.Dispatcher;
import app.dispatch.OperationType;
import app.receipt.BalanceFormFields;
import app.receipt.DailyBalance;
import app.receipt.PriceBreakdown;
import app.receipt.TransferKind;
import app.receipt.TransferMethodAmounts;
import cash.transfer.TransferProcessor;
import app.clock.Clock;
import payment.status.StatusReporter;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;
import util.values.ValueUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

import sk.belvifen.daldenor.architecture.entity.TransferType;

public class TransferReport {

    private final StatusReporter connection;

    private final SumsSource sumsSource;

    private final BalanceReport balanceReport;

    private final TransferProcessor transferService;

    private final Dispatcher progress;

    /**
     * Uses US symbols, so the decimal separator is a point. Parsing reads from the start of the
     * text and stops at the first character it cannot use, so "12.5x" gives 12.5 and "x" throws
     * ParseException.
     */
    private final DecimalFormat amountFormat;

    public TransferReport(StatusReporter aConnection, SumsSource aSumsSource, BalanceReport aBalanceReport, TransferProcessor aTransferService, Dispatcher aProgress) {
        connection = aConnection;
        sumsSource = aSumsSource;
        balanceReport = aBalanceReport;
        transferService = aTransferService;
        progress = aProgress;
        amountFormat = new DecimalFormat("#0.00;-#0.00", new DecimalFormatSymbols(Locale.US));
    }

    /**
     * Double.compare yields -1 only when first is below last, and then the two are swapped. First
     * 10 and last 30 become 30 and 10, while equal values stay as they are.
     */
    private DailyBalance fixOrder(DailyBalance balance) {
        if (isOrdered(balance)) {
            return balance;
        }
        return swapFirstAndLast(balance);
    }

    /**
     * Exchanges the first and the last value.
     */
    private DailyBalance swapFirstAndLast(DailyBalance balance) {

        return new DailyBalance(balance.getLast(), balance.getSecond(), balance.getThird(), balance.getFourth(), balance.getFirst());
    }

    /**
     * Each field is raised to at least zero, so -5 becomes 0 and 7 stays 7.
     */
    private DailyBalance clampToZero(DailyBalance balance) {

        return new DailyBalance(Math.max(0d, balance.getFirst()), Math.max(0d, balance.getSecond()), Math.max(0d, balance.getThird()), Math.max(0d, balance.getFourth()), Math.max(0d, balance.getLast()));
    }

    private boolean isOrdered(DailyBalance balance) {
        // compare first and last.
        double first = balance.getFirst();
        double last = balance.getLast();

        return -1 != Double.compare(first, last);
    }

    /**
     * Parses cash, card and check in that order. The first unparsable field stops parsing, and its
     * ParseException message goes into the failure.
     */
    private PaymentResult<PriceBreakdown> parseCarryAmounts(BalanceFormFields form) {
        try {
            double cash = parseAmount(form.getNextDayCash());
            double card = parseAmount(form.getNextDayCard());
            double check = parseAmount(form.getNextDayCheck());
            PriceBreakdown breakdown = new PriceBreakdown(cash, card, check);
            return PaymentResult.ofSuccess(breakdown);
        } catch (ParseException ex) {
            String message = "Error while processing inputs for cary transfer: " + ex.getMessage();
            return PaymentResult.ofFailureMessage(PaymentErrorCode.INTERNAL_ERROR, message);
        }
    }

    /**
     * The input must not be null, since isEmpty is called on it. An empty field counts as 0.
     */
    private double parseAmount(String input) throws ParseException {
        if (input.isEmpty()) {
            return 0d;
        }
        Number number = amountFormat.parse(input);
        if (number == null) {
            return 0d;
        }
        return number.doubleValue();
    }

    private PaymentResult<PriceBreakdown> parseTakingsAmounts(BalanceFormFields form) {
        try {
            double cash = parseAmount(form.getTakingsCash());
            double card = parseAmount(form.getTakingsCard());
            double check = parseAmount(form.getTakingsCheck());
            PriceBreakdown breakdown = new PriceBreakdown(cash, card, check);
            return PaymentResult.ofSuccess(breakdown);
        } catch (ParseException ex) {
            String message = "Error while processing inputs for takings transfer: " + ex.getMessage();
            return PaymentResult.ofFailureMessage(PaymentErrorCode.INTERNAL_ERROR, message);
        }
    }

    /**
     * Carry and takings both go out as WITHDRAWAL; they differ only in TransferKind and
     * description text.
     */
    private PaymentResult<String> submitCarry(PriceBreakdown breakdown) {
        TransferMethodAmounts transfer = new TransferMethodAmounts("Prenos do dalsieho dna.", TransferKind.CARRY, breakdown);
        return transferService.transferAmounts(transfer, TransferType.WITHDRAWAL);
    }

    private PaymentResult<String> submitTakings(PriceBreakdown breakdown) {
        TransferMethodAmounts transfer = new TransferMethodAmounts("Odvod trzby pred dennou uzavierkou.", TransferKind.TAKINGS, breakdown);
        return transferService.transferAmounts(transfer, TransferType.WITHDRAWAL);
    }

    public PaymentResult<DailyBalance> fetchSums() {
        progress.dispatch(OperationType.STATUS);
        // Uses BALANCE, while transferAmounts checks status with BALANCE_NO_ERROR.
        PaymentResult<String> status = connection.generateStatus(TransactionKind.BALANCE);
        if (status.isFailure()) {
            return status.convertToFailure();
        }
        progress.dispatch(OperationType.DOWNLOAD);
        PaymentResult<DailyBalance> sums = sumsSource.fetchSums();
        if (sums.isFailure()) {
            return sums.convertToFailure();
        }

        DailyBalance balance = sums.getValue();
        // Clamp each value to zero if it is negative.
        DailyBalance normalBalance = clampToZero(balance);
        // Clamping runs before reordering, so the comparison sees clamped values. First -4 and
        // last -1 both become 0, which are equal, so they are not swapped, although unclamped -4 <
        // -1 would have swapped them.
        DailyBalance result = fixOrder(normalBalance);
        return PaymentResult.ofSuccess(result);
    }

    public PaymentResult<String> transferAmounts(BalanceFormFields form) {
        progress.dispatch(OperationType.STATUS);
        PaymentResult<String> status = connection.generateStatus(TransactionKind.BALANCE_NO_ERROR);
        if (status.isFailure()) {
            return status.convertToFailure();
        }
        // Both groups are parsed before anything is submitted, so a bad carry field also prevents
        // the takings transfer.
        PaymentResult<PriceBreakdown> takingsContainer = parseTakingsAmounts(form);
        if (takingsContainer.isFailure()) {
            return takingsContainer.convertToFailure();
        }
        PaymentResult<PriceBreakdown> carryContainer = parseCarryAmounts(form);
        if (carryContainer.isFailure()) {
            return carryContainer.convertToFailure();
        }
        PriceBreakdown takings = takingsContainer.getValue();
        PriceBreakdown carry = carryContainer.getValue();
        // A group is submitted only when ValueUtils.isZero rejects its total. If takings succeed
        // and carry then fails, the takings transfer has already been made when the failure is
        // returned.
        if (!ValueUtils.isZero(takings.getTotal())) {
            PaymentResult<String> takingsResult = submitTakings(takings);
            if (takingsResult.isFailure()) {
                return takingsResult.convertToFailure();
            }
        }
        if (!ValueUtils.isZero(carry.getTotal())) {
            PaymentResult<String> carryResult = submitCarry(carry);
            if (carryResult.isFailure()) {
                return carryResult.convertToFailure();
            }
        }

        // Get the report since no error has occurred.
        return balanceReport.balance();
    }

    /**
     * Sets the listener directly on the dispatcher field, as BalanceReport does with its own
     * dispatcher.
     */
    public void setStatusListener(Clock listener) {
        progress.listener = listener;
    }
}
