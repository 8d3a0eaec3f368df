/*
 * Holds one flat receipt record and answers the FullReceipt getters from its fields, with most
 * getters reading a field of a different name. Values come from the all-fields constructor or from
 * the no-argument defaults. After that, only the receipt number can change, through
 * setReceiptNumber. Neither payment-method getter stores anything: each call hands this object to
 * a resolver, which reads it back through the getters.
 */
package records;

import app.receipt.PaymentMethod;
import app.receipt.FullReceipt;
import app.receipt.ReceiptPaymentResolver;
import app.receipt.TransferCategory;
import app.receipt.TransferPaymentResolver;
import app.receipt.TransferKind;
import app.receipt.ReceiptPaymentMethod;
import common.ResultTag;

import java.util.Date;

public class Announcement implements ResultTag, FullReceipt {
    /**
     * Backs getReceiptNumber. Neither constructor assigns it, so it stays 0 until setReceiptNumber
     * is called.
     */
    private long sequence;
    private long id;
    private Date timestamp;
    private long version;
    private int priority;
    private int flags;
    private String title;
    private String subtitle;
    private String code;
    private double value;
    private double delta;
    private double score;
    private double offset;
    private double base;
    private double limit;
    private double total;
    private double tax;
    private String note;
    private String detail;
    private boolean active;
    private TransferCategory mode;
    private TransferKind format;
    private int count;
    private String alias;

    /**
     * Builds a blank record: numbers are zero, strings are empty, active is false and timestamp is
     * the moment of construction. mode and format are taken from fromCode with an empty code
     * instead of being left null.
     */
    public Announcement() {
        this.id = 0;
        this.timestamp = new Date();
        this.version = 0;
        this.priority = 0;
        this.flags = 0;
        this.title = "";
        this.subtitle = "";
        this.code = "";
        this.value = 0;
        this.delta = 0;
        this.score = 0;
        this.offset = 0;
        this.base = 0;
        this.limit = 0;
        this.total = 0;
        this.tax = 0;
        this.note = "";
        this.detail = "";
        this.active = false;
        this.mode = TransferCategory.fromCode("");
        this.format = TransferKind.fromCode("");
        this.count = 0;
        this.alias = "";
    }

    /**
     * Stores every argument as given, with no null or range checks. format is the last parameter
     * even though it sits before count in the field list, so positional callers must follow this
     * parameter order. sequence is not a parameter, so it needs a separate setReceiptNumber call.
     */
    public Announcement(long id, Date timestamp, long version, int priority, int flags, String title, String subtitle, String code, double value, double delta, double score, double offset, double base, double limit, double total, double tax, String note, String detail, boolean active, TransferCategory mode, int count, String alias, TransferKind format) {
        this.id = id;
        this.timestamp = timestamp;
        this.version = version;
        this.priority = priority;
        this.flags = flags;
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.value = value;
        this.delta = delta;
        this.score = score;
        this.offset = offset;
        this.base = base;
        this.limit = limit;
        this.total = total;
        this.tax = tax;
        this.note = note;
        this.detail = detail;
        this.active = active;
        this.mode = mode;
        this.format = format;
        this.count = count;
        this.alias = alias;
    }

    /**
     * Recomputed by TransferPaymentResolver from this record on every call, so it follows the
     * current field values rather than a stored choice.
     */
    @Override
    public PaymentMethod getPaymentMethod2() { return TransferPaymentResolver.resolvePaymentMethod(this); }

    /**
     * Reads total.
     */
    @Override
    public double getDiscountRate() { return this.total; }

    @Override
    public long getReceiptNumber() { return this.sequence; }

    @Override
    public Long getId() { return this.id; }

    @Override
    public int getSlotCount() { return this.count; }

    /**
     * Reads code, not subtitle. getTitle reads subtitle and getLabel reads title, so each string
     * getter is one field off from its own name.
     */
    @Override
    public String getSubtitle() { return this.code; }

    /**
     * Reads alias.
     */
    @Override
    public String getCode() { return this.alias; }

    /**
     * Resolved per call in the same way as getPaymentMethod2, but through ReceiptPaymentResolver
     * and returning a ReceiptPaymentMethod.
     */
    @Override
    public ReceiptPaymentMethod getPaymentMethod() { return ReceiptPaymentResolver.resolvePaymentMethod(this); }

    @Override
    public double getGrossAmount() { return this.score; }

    public void setReceiptNumber(long sequence) { this.sequence = sequence; }

    @Override
    public String getTitle() { return this.subtitle; }

    @Override
    public double getRounding() { return this.base; }

    @Override
    public String getMemo() { return this.note; }

    @Override
    public double getNetAmount() { return this.delta; }

    @Override
    public String getLabel() { return this.title; }

    /**
     * Returns limit. The tax field is what getWeight returns.
     */
    @Override
    public double getTax() { return this.limit; }

    @Override
    public Date getIssuedDate() { return this.timestamp; }

    @Override
    public TransferKind getTransferKind() { return this.format; }

    @Override
    public int getQuantity() { return this.priority; }

    @Override
    public int getPageCount() { return this.flags; }

    @Override
    public String getDescription() { return this.detail; }

    @Override
    public TransferCategory getTransferType() { return this.mode; }

    @Override
    public double getVat() { return this.value; }

    /**
     * Reads version, not sequence.
     */
    @Override
    public long getSequence() { return this.version; }

    @Override
    public boolean isPaid() { return this.active; }

    @Override
    public double getDiscount() { return this.offset; }

    @Override
    public double getWeight() { return this.tax; }
}
