/*
 * Computes a bill total from the items a subclass supplies: each item's total is multiplied by its
 * tax base and the products are summed, with half-up rounding to two decimals at every step.
 */
package app.receipt;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BasePaymentBill implements PaymentBill {

    private static final RoundingMode roundingMode = RoundingMode.HALF_UP;

    @Override
    public BigDecimal getTotal() {

        BigDecimal total = BigDecimal.ZERO;

        // every operand and intermediate result is rounded to two decimal places
        for(ReceiptInfo i: getItems()) {
            BigDecimal percent = new BigDecimal(i.getTaxBase()).setScale(2, roundingMode);
            // Example: an item total of 19.99 with a tax base of 0.25 gives 4.9975, which is
            // rounded to 5.00 before it is added.
            BigDecimal result = new BigDecimal(i.getTotal()).setScale(2, roundingMode).multiply(percent);
            result = result.setScale(2, roundingMode);
            total = total.add(result);
            total = total.setScale(2, roundingMode);
        }

        if(!total.equals(BigDecimal.ZERO))
            total = total.setScale(2, roundingMode);

        return total;
    }
}
