/*
 * Rounds cash amounts to five-cent steps and builds the payment lines for a receipt. roundPayment
 * works out the change and the rounding difference, then nests PaymentBuilder calls that add the
 * paid method's line, a positive cash change line and a negative line under the rounding label, in
 * that order. Labels come from PaymentLabels. applyRoundingToCash folds a cash entry's tendered
 * value into its amount.
 */
package fiscal.receipt;

import app.receipt.PaymentEntry;
import app.receipt.PaymentMethod;
import app.receipt.PaymentTotals;
import util.values.ValueUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoundingCalculator {

    private final PaymentLabels labels;

    public RoundingCalculator(PaymentLabels labels) {
        this.labels = labels;
    }

    /**
     * The result is positive when rounding goes up: 10.02 rounds to 10.00, giving -0.02, and 10.03
     * rounds to 10.05, giving 0.02.
     */
    private BigDecimal roundingDifference(BigDecimal number) {
        return roundAmount(number).subtract(number).setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal roundToFiveCents(BigDecimal number) {
        // Works in double: multiply by 20, round to a whole number, divide by 20, so 1.23 becomes
        // 24.6, then 25, then 1.25. Math.round sends halves toward positive infinity, so -0.025
        // gives -0.5, which rounds to 0.
        return BigDecimal.valueOf(Math.round(number.doubleValue() * 20.0) / 20.0).setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal toScale2(double number) {
        // new BigDecimal(double) takes the exact binary value of the double, and setScale then
        // brings it back to two decimals, so 0.05 yields 0.05.
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP);
    }


    /**
     * Builds new totals with the same total and the same entry order. Entries that are not cash,
     * or have a null tendered value, are reused as they are. For example, a cash amount of 10.02
     * with tendered -0.02 becomes 10.00 with tendered null.
     */
    public PaymentTotals applyRoundingToCash(PaymentTotals totals) {
        List<PaymentEntry> paymentDetails = new ArrayList<>(totals.getEntries().size());
        for (PaymentEntry payment : totals.getEntries()) {
            if (payment.getMethod() == PaymentMethod.CASH && payment.getTendered() != null) {
                BigDecimal rounding = payment.getTendered().add(payment.getAmount());
                paymentDetails.add(new PaymentEntry(payment.getMethod(), rounding, null, payment.getNote()));
            } else {
                paymentDetails.add(payment);
            }
        }
        return new PaymentTotals(totals.getTotal(), paymentDetails);
    }

    /**
     * Trace for cash with total 10.02 and tendered 10.02: the rounding is 10.00 - 10.02 = -0.02.
     * Both sides round to 10.00, so change is 0, and the result holds one CASH line of 10.02
     * carrying -0.02, with -0.02 as the totals' first value. For cash with tendered 20.00, the
     * rounding is 0.00 and change 9.98 rounds to 10.00, which adds a second CASH line of 10.00.
     */
    public PaymentTotals roundPayment(PaymentMethod method, BigDecimal total, BigDecimal tenderedAmount) {
        Map<PaymentMethod, String> uiNames = labels.getPaymentLabels();
        String roundingUiName = labels.getRoundingLabel();

        boolean cashPayment = method == PaymentMethod.CASH;

        BigDecimal changeGivenForCash = tenderedAmount.subtract(total).setScale(2, RoundingMode.HALF_UP);
        BigDecimal roundingAmount = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

        if (cashPayment) {
            roundingAmount = roundingDifference(tenderedAmount);
        }

        // BigDecimal.equals also compares scale, and both sides come from roundAmount at scale 2,
        // so equal values compare equal here.
        if (cashPayment && roundAmount(tenderedAmount).equals(roundAmount(total))) {
            changeGivenForCash = BigDecimal.ZERO;
        } else if (cashPayment || changeGivenForCash.signum() != 0) {
            changeGivenForCash = roundAmount(changeGivenForCash);
        }

        // The nested calls run innermost first. Both appendNonZero and appendPositive look up a
        // label and throw IllegalStateException if it is missing, and the CASH label is checked
        // even when the change is zero. A negative change, such as cash tendered 5.00 against a
        // total of 10.00, is added under the rounding label instead.
        List<PaymentEntry> payments = PaymentBuilder.appendNegative(
                PaymentBuilder.appendPositive(
                        PaymentBuilder.appendNonZero(
                                new PaymentBuilder().withUiNames(uiNames),
                                method,
                                total,
                                cashPayment ? roundingAmount : null),
                        PaymentMethod.CASH,
                        changeGivenForCash,
                        roundingAmount),
                PaymentMethod.CASH,
                changeGivenForCash,
                roundingAmount,
                roundingUiName)
                .getPayments();
        // The first value of the returned totals is the rounding difference, not the receipt
        // total.
        return new PaymentTotals(roundingAmount, payments);
    }

    /**
     * Rounds the amount to the nearest 5 cents; a non-zero amount that would round to zero becomes 0.05 with the amount's sign.
     */
    public BigDecimal roundAmount(BigDecimal number) {
        BigDecimal rounded = roundToFiveCents(number);
        // Keeps a tiny non-zero amount from disappearing on the receipt, with the amount's sign.
        if (ValueUtils.isZero(rounded.doubleValue()) && !ValueUtils.isZero(number.doubleValue())) {
            // For example, 0.02 gives 0.4, which rounds to 0, so the method returns 0.05, and
            // -0.01 returns -0.05.
            return number.signum() < 0 ? toScale2(0.05).negate() : toScale2(0.05);
        }

        if (rounded.signum() != number.signum()) {
            return rounded.negate();
        }

        return rounded;
    }

    /**
     * Collects entries in call order. The static append helpers only forward to instance methods
     * so that calls can be nested in one expression. withUiNames must run before addNonZero or
     * addPositive, because both call get on uiNames.
     */
    private static class PaymentBuilder {
        private final List<PaymentEntry> payments = new ArrayList<>(1);
        private Map<PaymentMethod, String> uiNames;

        PaymentBuilder() {
        }

        static PaymentBuilder appendNegative(PaymentBuilder builder, PaymentMethod method, BigDecimal value, BigDecimal cashReturned, String uiName) {
            return builder.addNegative(method, value, cashReturned, uiName);
        }

        static PaymentBuilder appendNonZero(PaymentBuilder builder, PaymentMethod method, BigDecimal value, BigDecimal cashReturned) {
            return builder.addNonZero(method, value, cashReturned);
        }

        static PaymentBuilder appendPositive(PaymentBuilder builder, PaymentMethod method, BigDecimal value, BigDecimal cashReturned) {
            return builder.addPositive(method, value, cashReturned);
        }

        /**
         * Takes its label as an argument instead of looking it up, and adds the entry only for
         * strictly negative values.
         */
        private PaymentBuilder addNegative(PaymentMethod method, BigDecimal value, BigDecimal cashReturned, String uiName) {
            if (value.signum() < 0) {
                addEntry(method, uiName, value, cashReturned);
            }
            return this;
        }

        private PaymentBuilder addNonZero(PaymentMethod method, BigDecimal value, BigDecimal cashReturned) {
            String uiName = uiNames.get(method);
            requireLabel(method, uiName);
            return addNonZeroLabelled(method, value, cashReturned, uiName);
        }

        private PaymentBuilder addNonZeroLabelled(PaymentMethod method, BigDecimal value, BigDecimal cashReturned, String uiName) {
            // Zero is the only value skipped here, so both positive and negative amounts are
            // added.
            if (value.signum() != 0) {
                addEntry(method, uiName, value, cashReturned);
            }
            return this;
        }

        private PaymentBuilder addPositive(PaymentMethod method, BigDecimal value, BigDecimal cashReturned) {
            String uiName = uiNames.get(method);
            requireLabel(method, uiName);
            return addPositiveLabelled(method, value, cashReturned, uiName);
        }

        private PaymentBuilder addPositiveLabelled(PaymentMethod method, BigDecimal value, BigDecimal cashReturned, String uiName) {
            // Adds the entry only for strictly positive values, so zero and negative change
            // produce nothing.
            if (value.signum() > 0) {
                addEntry(method, uiName, value, cashReturned);
            }

            return this;
        }

        private void addEntry(PaymentMethod method, String uiName, BigDecimal value, BigDecimal cashReturned) {
            payments.add(new PaymentEntry(method, value, cashReturned, uiName));
        }

        /**
         * Runs before the sign test, so a missing label throws even when the value would not have
         * been added.
         */
        private void requireLabel(PaymentMethod method, String uiName) {
            if (uiName == null) {
                throw new IllegalStateException("Unknown UI name for payment method: " + method);
            }
        }

        /**
         * Returns the builder's own list, so later additions through the builder would show in it.
         */
        public List<PaymentEntry> getPayments() {
            return payments;
        }

        PaymentBuilder withUiNames(Map<PaymentMethod, String> paymentUiNames) {
            this.uiNames = paymentUiNames;
            return this;
        }
    }

}
