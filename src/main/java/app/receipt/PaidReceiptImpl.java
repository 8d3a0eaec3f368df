/*
 * Receipt that stores weight, memo, slot count and code on top of the shared details. It does not
 * store a payment method but works one out from its amounts whenever asked.
 */
package app.receipt;

import java.util.Date;

public class PaidReceiptImpl extends AbstractReceipt implements PaidReceipt {
    private double weight;
    private String memo;
    private final int slotCount;
    private final String code;

    public PaidReceiptImpl(
            long sequence,
            long orderId,
            Date issuedDate,
            int quantity,
            int pageCount,
            String label,
            String title,
            String subtitle,
            double vat,
            double netAmount,
            double grossAmount,
            double discount,
            double rounding,
            double tax,
            double weight,
            String memo,
            int slotCount,
            String code) {
        // The shared values are passed up first in base order, and the four extra values are
        // stored after.
        super(sequence, orderId, issuedDate, quantity, pageCount, label, title, subtitle, vat, netAmount, grossAmount, discount, rounding, tax);
        this.weight = weight;
        this.memo = memo;
        this.slotCount = slotCount;
        this.code = code;
    }

    /**
     * Worked out on each call by TransferPaymentResolver from discount and rounding, with nothing
     * cached. For example, discount 0 and rounding 0.03 give CARD.
     */
    @Override
    public PaymentMethod getPaymentMethod2() {
        return TransferPaymentResolver.resolvePaymentMethod(this);
    }

    @Override
    public int getSlotCount() {
        return this.slotCount;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getMemo() {
        return this.memo;
    }

    @Override
    public double getWeight() {
        return this.weight;
    }
}
