/*
 * Adds weight, memo, slot count and code to the base record so it can serve as a PaidReceipt, and
 * can copy any PaidReceipt through its getters. The payment method is not stored: each call to
 * getPaymentMethod2 passes this record to TransferPaymentResolver.
 */
package records;

import app.receipt.PaymentMethod;
import app.receipt.TransferPaymentResolver;
import app.receipt.PaidReceipt;

import java.util.Date;

public class ExtendedRecord extends BaseRecord implements PaidReceipt
{
    private double multiplier;
    private String note;
    private int level;
    private String detail;

    public ExtendedRecord(final long id, final long version, final Date timestamp, final int priority, final int flags, final String title, final String subtitle, final String code, final double value, final double delta, final double score, final double offset, final double base, final double limit, final double multiplier, final String note, final int level, final String detail)
    {
        super(id, version, timestamp, priority, flags, title, subtitle, code, value, delta, score, offset, base, limit);
        this.multiplier = multiplier;
        this.note = note;
        this.level = level;
        this.detail = detail;
    }

    /**
     * Each getter result lands in the slot that the same getter reads back. getWeight goes to
     * multiplier, getMemo to note, getSlotCount to level and getCode to detail, so those four
     * values carry over to the copy. A null id from getId fails on unboxing.
     */
    public ExtendedRecord(final PaidReceipt target)
    {
        this(target.getId(),
            target.getSequence(),
            target.getIssuedDate(),
            target.getQuantity(),
            target.getPageCount(),
            target.getLabel(),
            target.getTitle(),
            target.getSubtitle(),
            target.getVat(),
            target.getNetAmount(),
            target.getGrossAmount(),
            target.getDiscount(),
            target.getRounding(),
            target.getTax(),
            target.getWeight(),
            target.getMemo(),
            target.getSlotCount(),
            target.getCode());
    }

    /**
     * Resolved from the current fields on each call, so the result can differ from the source
     * record's if the resolver reads fields that are not copied.
     */
    @Override
    public PaymentMethod getPaymentMethod2() { return TransferPaymentResolver.resolvePaymentMethod(this); }

    @Override
    public int getSlotCount() { return this.level; }

    @Override
    public String getCode() { return this.detail; }

    @Override
    public String getMemo() { return this.note; }

    @Override
    public double getWeight() { return this.multiplier; }
}
