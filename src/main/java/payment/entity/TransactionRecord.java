/*
 * Immutable transaction record with an id, a version, a code, a one-character type, optional
 * amount bounds, a creation date, a reference, a description and a note. It implements Session and
 * ResultTag and overrides getId for them.
 */
package payment.entity;

import java.util.Date;

import common.ResultTag;
import session.Session;

public class TransactionRecord implements Session, ResultTag {
    /**
     * The id is boxed and may be null, unlike the primitive version.
     */
    private final Long id;
    private final long version;
    private final String code;
    private final char type;
    /**
     * Both bounds are boxed and may be null; nothing here checks that minAmount is at most
     * maxAmount.
     */
    private final Long minAmount;
    private final Long maxAmount;
    /**
     * The Date is stored and returned by reference, so a caller that mutates it also changes this
     * record.
     */
    private final Date createdAt;
    private final String reference;
    private final String description;
    private final String note;

    public TransactionRecord(
            final Long id,
            long version,
            final String code,
            final char type,
            final Long minAmount,
            final Long maxAmount,
            final Date createdAt,
            final String reference,
            final String description,
            final String note
    ) {
        this.id = id;
        this.version = version;
        this.code = code;
        this.type = type;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.createdAt = createdAt;
        this.reference = reference;
        this.description = description;
        this.note = note;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getReference() {
        return reference;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }

    public long getVersion() {
        return version;
    }

    public char getType() {
        return type;
    }

    @Override
    public Long getId() {
        return id;
    }

    public Long getMinAmount() {
        return minAmount;
    }

    public Long getMaxAmount() {
        return maxAmount;
    }

    public String getCode() {
        return code;
    }
}
