/*
 * Extends the base record with the fields TransferReceipt needs: a discount rate, a paid flag, a
 * description, and the transfer kind and type. A second constructor copies any TransferReceipt
 * getter by getter. The payment method is never stored; getPaymentMethod resolves it from this
 * record on each call, so it reflects these fields.
 */
package records;

import app.receipt.ReceiptPaymentResolver;
import app.receipt.TransferReceipt;
import app.receipt.TransferCategory;
import app.receipt.TransferKind;
import app.receipt.ReceiptPaymentMethod;

import java.util.Date;

public class FlaggedRecord extends BaseRecord implements TransferReceipt
{
    private double bias;
    private boolean enabled;
    private String summary;
    private TransferKind format;
    private TransferCategory mode;

    public FlaggedRecord(final long id, final long version, final Date timestamp, final int priority, final int flags, final String title, final String subtitle, final String code, final double value, final double delta, final double score, final double offset, final double base, final double limit, final double bias, final boolean enabled, final String summary, final TransferKind format, final TransferCategory mode)
    {
        super(id, version, timestamp, priority, flags, title, subtitle, code, value, delta, score, offset, base, limit);
        this.bias = bias;
        this.enabled = enabled;
        this.summary = summary;
        this.format = format;
        this.mode = mode;
    }

    /**
     * getDiscountRate feeds bias, isPaid feeds enabled and getDescription feeds summary, and each
     * is read back by the same getter, so the copy reports the source's values. The kind and type
     * references are shared rather than copied, and a null getId result throws on unboxing.
     */
    public FlaggedRecord(final TransferReceipt delegate)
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
            delegate.getDiscountRate(),
            delegate.isPaid(),
            delegate.getDescription(),
            delegate.getTransferKind(),
            delegate.getTransferType());
    }

    @Override
    public double getDiscountRate() { return this.bias; }

    /**
     * Recomputed by ReceiptPaymentResolver on every call rather than cached.
     */
    @Override
    public ReceiptPaymentMethod getPaymentMethod() { return ReceiptPaymentResolver.resolvePaymentMethod(this); }

    @Override
    public TransferKind getTransferKind() { return this.format; }

    @Override
    public String getDescription() { return this.summary; }

    @Override
    public TransferCategory getTransferType() { return this.mode; }

    @Override
    public boolean isPaid() { return this.enabled; }
}
