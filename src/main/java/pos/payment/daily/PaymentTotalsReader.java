/*
 * Wraps a balance form summary, routes validation and updates through a CashbookCalculator, and
 * keeps the last accepted cash and check totals in a TotalsHolder. Each fetch method compares the
 * new value with the current field. Only when they differ does it ask the calculator to apply the
 * value, returning the calculator's field set; an equal value returns an empty set and calls
 * nothing. Totals change only when a caller invokes an advance method.
 */
package pos.payment.daily;

import app.cashbook.CashbookCalculator;
import app.receipt.BalanceFormFields;
import app.receipt.BalanceFormFields.BalanceField;
import util.values.ValueUtils;

import java.util.EnumSet;

/**
 * Reads and updates the business day summary.
 * <p>
 * Totals are not updated automatically; this must be done by calling advance
 * cash/check total.
 */
public class PaymentTotalsReader {

    private final CashbookCalculator store;

    private final TotalsHolder totals;

    private final BalanceFormFields summary;

    public PaymentTotalsReader(
        CashbookCalculator store, BalanceFormFields summary) {

        this.store = store;
        this.totals = new TotalsHolder();
        // The summary passes through the calculator's orEmpty before it is kept, and every later
        // read and write uses that kept object.
        this.summary = store.orEmpty(summary);
    }

    /**
     * equals is called on the stored field, so a null stored field throws NullPointerException,
     * while a null argument simply compares as unequal.
     */
    private boolean matchesPrimary(String other) {
        return summary.getCurrentDayCard().equals(other);
    }

    private boolean matchesSecondary(String other) {
        return summary.getCurrentDayCash().equals(other);
    }

    private boolean matchesTertiary(String other) {
        return summary.getCurrentDayCheck().equals(other);
    }

    /**
     * Compares against getBusinessDay, which reads the next-day card field, the same field
     * markDayClosed writes.
     */
    private boolean matchesDayOne(String other) {
        return getBusinessDay().equals(other);
    }

    private boolean matchesDayTwo(String other) {
        return getReceiptId().equals(other);
    }

    private boolean matchesDayThree(String other) {
        return getCheckId().equals(other);
    }

    /**
     * Each getter below reads one summary field: getDeviceId reads the current-day card,
     * getCashierId the current-day cash, and getStoreId the current-day check.
     */
    public String getDeviceId() {
        return summary.getCurrentDayCard();
    }

    public String getCashierId() {
        return summary.getCurrentDayCash();
    }

    public String getStoreId() {
        return summary.getCurrentDayCheck();
    }

    public String getBusinessDay() {
        return summary.getNextDayCard();
    }

    public String getReceiptId() {
        return summary.getNextDayCash();
    }

    /**
     * Null until advanceCashTotal first stores a value.
     */
    public Integer getCashTotalValue() {
        return totals.getCashTotal();
    }

    public String getCheckId() {
        return summary.getNextDayCheck();
    }

    public Integer getCheckTotalValue() {
        return totals.getCheckTotal();
    }

    public String getCardId() {
        return summary.getTakingsCard();
    }

    public String getSessionId() {
        return summary.getTakingsCash();
    }

    public String getTerminalId() {
        return summary.getTakingsCheck();
    }

    /**
     * If the current-day card holds "A", passing "A" returns an empty set and changes nothing,
     * while passing "B" calls applyAction with CURRENT_DAY_CARD.
     */
    public EnumSet<BalanceField> fetchCardDay(String value) {
        return matchesPrimary(value)
            ? EnumSet.noneOf(BalanceField.class)
            : store.applyAction(summary, BalanceField.CURRENT_DAY_CARD, value);
    }

    public EnumSet<BalanceField> fetchCashDay(String value) {
        return matchesSecondary(value)
            ? EnumSet.noneOf(BalanceField.class)
            : store.applyAction(summary, BalanceField.CURRENT_DAY_CASH, value);
    }

    public EnumSet<BalanceField> fetchCheckDay(String value) {
        return matchesTertiary(value)
            ? EnumSet.noneOf(BalanceField.class)
            : store.applyAction(summary, BalanceField.CURRENT_DAY_CHECK, value);
    }

    /**
     * Unlike the fetch methods, this writes the next-day card directly on the summary without the
     * calculator and reports the change as a boolean.
     */
    public boolean markDayClosed(String value) {
        if (matchesDayOne(value)) return false;

        summary.setNextDayCard(value);
        return true;
    }

    public EnumSet<BalanceField> fetchNextCashDay(String value) {
        return matchesDayTwo(value)
            ? EnumSet.noneOf(BalanceField.class)
            : store.applyAction(summary, BalanceField.NEXT_DAY_CASH, value);
    }

    public EnumSet<BalanceField> fetchNextCheckDay(String value) {
        return matchesDayThree(value)
            ? EnumSet.noneOf(BalanceField.class)
            : store.applyAction(summary, BalanceField.NEXT_DAY_CHECK, value);
    }

    /**
     * Returns whatever the calculator's filterValid produces for the stored summary.
     */
    public BalanceFormFields getSummary() {
        return store.filterValid(summary);
    }

    /**
     * The calculator recomputes the amount from the summary. When ValueUtils.isDifferent reports
     * it as different from the stored total, it replaces that total and true is returned;
     * otherwise nothing changes.
     */
    public boolean advanceCashTotal() {
        final Integer latest = store.validateCashAmount(summary);
        if (ValueUtils.isDifferent(latest, getCashTotalValue())) {
            totals.setCashTotal(latest);
            return true;
        }
        return false;
    }

    /**
     * Works like advanceCashTotal, using the check amount and the check total.
     */
    public boolean advanceCheckTotal() {
        final Integer latest = store.validateCheckAmount(summary);
        if (ValueUtils.isDifferent(latest, getCheckTotalValue())) {
            totals.setCheckTotal(latest);
            return true;
        }
        return false;
    }
}
