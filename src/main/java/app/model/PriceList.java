package app.model;

import app.database.DaoSession;
import sk.belvifen.casnik.v1.dao.CennikRestDao;

/**
 * Price list record entity.
 */
public class PriceList {

    /** Attached {@link DaoSession} instance. */
    private transient DaoSession daoSession;

    /** Attached {@link CennikRestDao} instance. */
    private transient CennikRestDao priceListDao;

    /** Identifier of the record. */
    private Long id;
    /** Alternative identifier of the record. */
    private Long idAlias;

    /** The code. */
    private String code;
    /** The name. */
    private String name;
    /** The short name. */
    private String shortName;
    /** The price. */
    private Double price;
    /** The note. */
    private String note;
    /** The taxable flag. */
    private Boolean taxable;
    /** Key of the connected description text. */
    private Long groupId;
    /** The comment. */
    private String comment;
    /** The active flag. */
    private boolean active;

    /** Key for which {@link #cachedDescription} was loaded. */
    private Long descriptionId;

    /** The cached connected description text. */
    private DescriptionText cachedDescription;

    /**
     * Constructs empty {@link PriceList} instance.
     */
    public PriceList() {
    }

    /**
     * Constructs a cloned {@link PriceList} instance.
     *
     * @param priceList the copied instance
     */
    public PriceList(PriceList priceList) {
        // The copy takes only these eight fields. groupId, comment, active, the cached description
        // and the session are left at their defaults, so the copy starts detached and inactive.
        this.taxable = priceList.taxable;
        this.note = priceList.note;
        this.price = priceList.price;
        this.shortName = priceList.shortName;
        this.name = priceList.name;
        this.code = priceList.code;
        this.idAlias = priceList.idAlias;
        this.id = priceList.id;
    }

    /**
     * Constructs {@link PriceList} instance with defined attributes.
     *
     * @param id        the identifier
     * @param idAlias   the alternative identifier
     * @param code      the code
     * @param name      the name
     * @param shortName the short name
     * @param price     the price
     * @param note      the note
     * @param taxable   the taxable flag
     * @param groupId   the key of the connected description text
     * @param comment   the comment
     * @param active    the active flag
     */
    public PriceList(Long id, Long idAlias, String code, String name, String shortName, Double price, String note,
                     Boolean taxable, Long groupId, String comment, boolean active) {
        this.id = id;
        this.idAlias = idAlias;
        this.code = code;
        this.name = name;
        this.shortName = shortName;
        this.price = price;
        this.note = note;
        this.taxable = taxable;
        this.groupId = groupId;
        this.comment = comment;
        this.active = active;
    }

    /**
     * Attaches the entity to the given DAO session.
     *
     * @param daoSession    {@link DaoSession} instance to set
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: the session and the DAO both become null.
        priceListDao = daoSession != null ? daoSession.getCennikRestDao() : null;
    }

    /**
     * Returns the price.
     *
     * @return The price.
     */
    public Double getPrice() {
        return price;
    }

    public Long getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Long getIdAlias() {
        return idAlias;
    }

    /**
     * Returns the connected {@link DescriptionText} object, loading it again when the key changed.
     *
     * @return The connected {@link DescriptionText} object.
     */
    public DescriptionText getDescription() {
        final Long $groupId = this.groupId;
        // The description is loaded again only when groupId no longer matches the key of the
        // cached load. A null groupId never matches, because descriptionId starts as null and the
        // first check fails.
        if (descriptionId == null || !descriptionId.equals($groupId)) {
            // The detached check runs only when a reload is needed, so a detached entity can still
            // return a description that is already cached.
            if (daoSession == null) {
                throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
            }
            DescriptionText descriptionTextNew = daoSession.getPopisTextDao().load($groupId);
            // The description and its key are stored together under the lock. The lookup itself
            // runs outside the lock, so two threads may both load it.
            synchronized (this) {
                cachedDescription = descriptionTextNew;
                descriptionId = $groupId;
            }
        }
        return cachedDescription;
    }

    public Boolean getTaxable() {
        return taxable;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getNote() {
        return note;
    }

    public String getComment() {
        return comment;
    }

    public boolean isActive() {
        return active;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdAlias(Long idAlias) {
        this.idAlias = idAlias;
    }

    public void setTaxable(Boolean taxable) {
        this.taxable = taxable;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
