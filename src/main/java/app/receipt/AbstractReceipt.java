/*
 * Base for receipt records that stores the fourteen values common to every receipt in final fields
 * and serves them through the ReceiptDetails getters. Subclasses add only their own fields. The
 * class and its constructor are package-private, so only types in app.receipt can extend it. Every
 * subclass passes its values up in the fixed order: sequence, orderId, date, two counts, three
 * texts, then six amounts.
 */
package app.receipt;

import java.util.Date;

abstract class AbstractReceipt implements ReceiptDetails {
    /**
     * sequence and orderId are separate longs, and the id reported by getId is orderId, not
     * sequence.
     */
    private final long sequence;
    private final long orderId;
    /**
     * Stores the caller's Date object, and getIssuedDate returns that same object, so changes made
     * to it show through every holder.
     */
    private final Date issuedDate;
    private final int quantity;
    private final int pageCount;
    private final String label;
    private final String title;
    private final String subtitle;
    private final double vat;
    private final double netAmount;
    private final double grossAmount;
    /**
     * In subclasses, discount and rounding also decide the payment method: a non-zero discount
     * gives a check, otherwise a non-zero rounding gives a card.
     */
    private final double discount;
    private final double rounding;
    private final double tax;

    AbstractReceipt(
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
            double tax) {
        this.sequence = sequence;
        this.orderId = orderId;
        this.issuedDate = issuedDate;
        this.quantity = quantity;
        this.pageCount = pageCount;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.vat = vat;
        this.netAmount = netAmount;
        this.grossAmount = grossAmount;
        this.discount = discount;
        this.rounding = rounding;
        this.tax = tax;
    }

    /**
     * getId is required through ResultTag and returns orderId boxed to Long. It is never null
     * because the field is a primitive.
     */
    @Override
    public Long getId() {
        return orderId;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public double getGrossAmount() {
        return grossAmount;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public double getRounding() {
        return rounding;
    }

    @Override
    public double getNetAmount() {
        return netAmount;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public double getTax() {
        return tax;
    }

    @Override
    public Date getIssuedDate() {
        return issuedDate;
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public double getVat() {
        return vat;
    }

    @Override
    public long getSequence() {
        return sequence;
    }

    @Override
    public double getDiscount() {
        return discount;
    }
}
