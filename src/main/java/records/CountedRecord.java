/*
 * Extends the base record with a receipt number, slot count and code for the CurrencyReceipt view,
 * and can be built as a copy of any CurrencyReceipt. The copy reads each getter and feeds the
 * result to the slot that the same getter later reads. For example, the copy's getTitle and getVat
 * equal those of the source.
 */
package records;

import app.receipt.CurrencyReceipt;

import java.util.Date;

public class CountedRecord extends BaseRecord implements CurrencyReceipt
{
    private long serial;
    private int rank;
    private String label;

    public CountedRecord(final long id, final long version, final Date timestamp, final int priority, final int flags, final String title, final String subtitle, final String code, final double value, final double delta, final double score, final double offset, final double base, final double limit, final long serial, final int rank, final String label)
    {
        super(id, version, timestamp, priority, flags, title, subtitle, code, value, delta, score, offset, base, limit);
        this.serial = serial;
        this.rank = rank;
        this.label = label;
    }

    /**
     * The boxed id from getId is unboxed to long, so a source whose getId returns null throws
     * NullPointerException. The Date is stored as returned, not cloned.
     */
    public CountedRecord(final CurrencyReceipt delegate)
    {
        this(delegate.getId(),
            delegate.getSequence(),
            delegate.getIssuedDate(),
            delegate.getQuantity(),
            delegate.getPageCount(),
            delegate.getLabel(),
            delegate.getTitle(),
            delegate.getSubtitle(),
            delegate.getVat(),
            delegate.getNetAmount(),
            delegate.getGrossAmount(),
            delegate.getDiscount(),
            delegate.getRounding(),
            delegate.getTax(),
            delegate.getReceiptNumber(),
            delegate.getSlotCount(),
            delegate.getCode());
    }

    @Override
    public long getReceiptNumber() { return this.serial; }

    @Override
    public int getSlotCount() { return this.rank; }

    @Override
    public String getCode() { return this.label; }
}
