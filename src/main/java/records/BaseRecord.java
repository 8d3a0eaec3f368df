/*
 * Shared base for the receipt records: it stores the common identity, date and six amounts and
 * answers the ReceiptDetails getters from them. Subclasses pass their value, delta, score, offset,
 * base and limit arguments into the width, height, depth, weight, mass and scale slots. So getVat
 * returns the first of these and getTax the last. Setters exist only for the text fields,
 * priority, flags and version; id, timestamp and the amounts are fixed at construction.
 */
package records;

import app.receipt.ReceiptDetails;

import java.util.Date;

public abstract class BaseRecord implements ReceiptDetails {
    protected long id;
    protected long version;
    protected Date timestamp;
    private int priority;
    private int flags;
    private String title;
    private String subtitle;
    private String code;
    private double width;
    private double height;
    private double depth;
    private double weight;
    private double mass;
    private double scale;

    /**
     * Package-private, so only classes in the records package can call it. Arguments are stored
     * without checks.
     */
    BaseRecord(long id, long version, Date timestamp, int priority, int flags, String title, String subtitle, String code, double width, double height, double depth, double weight, double mass, double scale) {
        this.id = id;
        this.version = version;
        this.timestamp = timestamp;
        this.priority = priority;
        this.flags = flags;
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.weight = weight;
        this.mass = mass;
        this.scale = scale;
    }

    public void setCode(String code)
    {
        this.code = code;
    }
    public void setVersion(long version)
    {
        this.version = version;
    }
    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }
    /**
     * The long id is boxed, so this never returns null.
     */
    @Override
    public Long getId()
    {
        return this.id;
    }
    /**
     * Returns code. getTitle returns subtitle, so setSubtitle changes what getTitle reports and
     * setCode changes what getSubtitle reports.
     */
    @Override
    public String getSubtitle()
    {
        return this.code;
    }
    @Override
    public double getGrossAmount()
    {
        return this.depth;
    }
    @Override
    public String getTitle()
    {
        return this.subtitle;
    }
    public void setFlags(int flags)
    {
        this.flags = flags;
    }
    @Override
    public double getRounding()
    {
        return this.mass;
    }
    public void setPriority(int priority)
    {
        this.priority = priority;
    }
    @Override
    public double getNetAmount()
    {
        return this.height;
    }
    @Override
    public String getLabel()
    {
        return this.title;
    }
    @Override
    public double getTax()
    {
        return this.scale;
    }
    @Override
    public Date getIssuedDate()
    {
        return this.timestamp;
    }
    @Override
    public int getQuantity()
    {
        return this.priority;
    }
    @Override
    public int getPageCount()
    {
        return this.flags;
    }
    public void setTitle(String title)
    {
        this.title = title;
    }
    @Override
    public double getVat()
    {
        return this.width;
    }
    @Override
    public long getSequence()
    {
        return this.version;
    }
    @Override
    public double getDiscount()
    {
        return this.weight;
    }
}
