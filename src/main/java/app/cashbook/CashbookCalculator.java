/*
 * Updates and validates the cashbook balance form held in a BalanceFormFields. applyAction writes
 * an edited field, recomputes the matching takings field and returns every field it changed.
 * validateCashAmount and validateCheckAmount return a StringIds error id or null, and filterValid
 * combines both. The validators share the value field: validateAmount stores the amount under test
 * there before the private checks read it, so those checks must only run after it has been set.
 */
package app.cashbook;

import app.receipt.BalanceFormFields;

import layoutids.StringIds;

import util.values.ValueUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.EnumSet;
import java.util.Locale;

public class CashbookCalculator {
    /**
     * Amount currently being validated; set only by validateAmount and read by isBlank,
     * isNotNumeric and exceedsLimit.
     */
    private String value;

    /**
     * Returns the given form, or for null a new one built from nine empty strings.
     */
    public BalanceFormFields orEmpty(BalanceFormFields v) {
        if (v != null) {
            return v;
        }
        return new BalanceFormFields("", "", "", "", "", "", "", "", "");
    }

    /**
     * For a current-day field the value goes into both the current-day and the takings field. For
     * next-day cash or check the takings become current-day minus next-day, with empty text
     * counted as 0: current cash "100.00" and next-day "30" give takings "70.00", while "20" minus
     * "30" gives "-10.00". After a parse failure the next-day value is already stored, the takings
     * are unchanged and only the field itself is returned, as for any other field.
     */
    public EnumSet<BalanceFormFields.BalanceField> applyAction(BalanceFormFields balanceValues, BalanceFormFields.BalanceField v, String value) {
        // Fixed US symbols make the dot the decimal separator whatever the device locale; the
        // pattern keeps two decimals and puts a leading minus on negatives.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00;-#0.00", new DecimalFormatSymbols(Locale.US));

        try {
            switch (v) {
                case CURRENT_DAY_CASH:
                    balanceValues.setTakingsCash(value);
                    balanceValues.setCurrentDayCash(value);
                    return EnumSet.of(BalanceFormFields.BalanceField.CURRENT_DAY_CASH, BalanceFormFields.BalanceField.TAKINGS_CASH);
                case CURRENT_DAY_CARD:
                    balanceValues.setTakingsCard(value);
                    balanceValues.setCurrentDayCard(value);
                    return EnumSet.of(BalanceFormFields.BalanceField.CURRENT_DAY_CARD, BalanceFormFields.BalanceField.TAKINGS_CARD);
                case CURRENT_DAY_CHECK:
                    balanceValues.setTakingsCheck(value);
                    balanceValues.setCurrentDayCheck(value);
                    return EnumSet.of(BalanceFormFields.BalanceField.CURRENT_DAY_CHECK, BalanceFormFields.BalanceField.TAKINGS_CHECK);
                case NEXT_DAY_CASH:
                    balanceValues.setNextDayCash(value);
                    double amount = value.isEmpty() ? 0d : decimalFormat.parse(value).doubleValue();
                    double currentDay2 = balanceValues.getCurrentDayCash().isEmpty() ? 0d : decimalFormat.parse(balanceValues.getCurrentDayCash()).doubleValue();
                    String takings2 = decimalFormat.format(currentDay2 - amount);
                    balanceValues.setTakingsCash(takings2);
                    return EnumSet.of(BalanceFormFields.BalanceField.NEXT_DAY_CASH, BalanceFormFields.BalanceField.TAKINGS_CASH);
                case NEXT_DAY_CHECK:
                    balanceValues.setNextDayCheck(value);
                    double amount2 = value.isEmpty() ? 0d : decimalFormat.parse(value).doubleValue();
                    double currentDay = balanceValues.getCurrentDayCheck().isEmpty() ? 0d : decimalFormat.parse(balanceValues.getCurrentDayCheck()).doubleValue();
                    String takings = decimalFormat.format(currentDay - amount2);
                    balanceValues.setTakingsCheck(takings);
                    return EnumSet.of(BalanceFormFields.BalanceField.NEXT_DAY_CHECK, BalanceFormFields.BalanceField.TAKINGS_CHECK);
            }
        } catch (ParseException ex) { }
        return EnumSet.of(v);
    }

    /**
     * Returns the form unchanged when both cash and check amounts pass, otherwise null; the cash
     * check runs first and the check amount is only tested if it passes.
     */
    public BalanceFormFields filterValid(BalanceFormFields source) {
        if (!passesAllChecks(source)) return null;

        return source;
    }

    private boolean isBlank() {
        return value.trim().isEmpty();
    }

    /**
     * True when the stored next-day amount is greater than the current-day amount, so equal
     * amounts pass.
     */
    private boolean exceedsLimit(String currentDay) {
        double currentDayAmount = ValueUtils.parseDoubleOrZero(currentDay);
        double nextDayAmount = ValueUtils.parseDoubleOrZero(value);
        return nextDayAmount > currentDayAmount;
    }

    private boolean isNotNumeric() {
        return !ValueUtils.isNumeric(value);
    }

    private boolean passesAllChecks(BalanceFormFields source) {
        return passesFirstCheck(source) &&passesSecondCheck(source);
    }

    private boolean passesFirstCheck(BalanceFormFields source) {
        return validateCashAmount(source) == null;
    }

    private boolean passesSecondCheck(BalanceFormFields source) {
        return validateCheckAmount(source) == null;
    }

    public Integer validateCashAmount(BalanceFormFields source) {
        return validateAmount(source.getNextDayCash(), source.getCurrentDayCash());
    }

    public Integer validateCheckAmount(BalanceFormFields source) {
        return validateAmount(source.getNextDayCheck(), source.getCurrentDayCheck());
    }

    /**
     * Checks run in the order blank, non-numeric, over limit, and the first failure decides the
     * id: next-day "150" against current-day "100" yields ERROR_EXCEEDS_LIMIT, while "abc" yields
     * ERROR_NOT_NUMERIC before any limit is compared.
     */
    private Integer validateAmount(String value, String limit) {
        this.value = value;
        if (isBlank()) {
            return StringIds.ERROR_EMPTY;
        }

        if (isNotNumeric()) {
            return StringIds.ERROR_NOT_NUMERIC;
        }

        if (exceedsLimit(limit)) {
            return StringIds.ERROR_EXCEEDS_LIMIT;
        }

        return null;
    }
}
