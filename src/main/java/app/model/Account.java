/*
 * Entity for one account row: onPair fills it field by field from column names and text values,
 * attach links it to a session, and save writes it back through the account DAO. Equality and
 * hashing use only the id and its alias, so an instance keeps its hash while its other fields
 * change.
 */
package app.model;

import java.util.Date;

import app.database.DaoSession;
import app.json3.BaseEntity;
import util.ValueParser;
import sk.belvifen.casnik.v1.dao.UctyDao;

/**
 * Account record entity.
 */
public class Account extends BaseEntity {

    /** Attached {@link DaoSession} instance. */
    private transient DaoSession daoSession;

    /** Attached {@link UctyDao} instance. */
    private transient UctyDao accountDao;

    /** Identifier of the record. */
    private Long id;
    /** Alternative identifier, holds the parsed identifier. */
    private Long idAlias;

    /** The type. */
    private Integer type;
    /** The code. */
    private String code;
    /** The payment method. */
    private String paymentMethod;
    /** The archived flag. */
    private boolean archived;
    /** The note. */
    private String note;
    /** Identifier of the connected company. */
    private Long companyId;
    /** The creation date/time. */
    private Date createdAt;
    /** Identifier of the creator. */
    private Long creatorId;
    /** The price including VAT. */
    private Double priceWithVat;

    /**
     * Constructs empty {@link Account} instance.
     */
    public Account() {
    }

    /**
     * Constructs {@link Account} instance with defined attributes.
     *
     * @param id            the identifier
     * @param idAlias       the alternative identifier
     * @param createdAt     the creation date/time
     * @param code          the code
     * @param note          the note
     * @param priceWithVat  the price including VAT
     * @param type          the type
     * @param creatorId     the identifier of the creator
     * @param companyId     the identifier of the connected company
     * @param archived      the archived flag
     * @param paymentMethod the payment method
     */
    public Account(Long id, Long idAlias, Date createdAt, String code, String note, Double priceWithVat, Integer type,
                 Long creatorId, Long companyId, boolean archived, String paymentMethod) {
        // Parameters come in a different order than the fields are declared: createdAt is third
        // and note fifth, and code and note are both String, so swapping them compiles without
        // error.
        this.id = id;
        this.idAlias = idAlias;
        this.createdAt = createdAt;
        this.code = code;
        this.priceWithVat = priceWithVat;
        this.type = type;
        this.creatorId = creatorId;
        this.companyId = companyId;
        this.archived = archived;
        this.paymentMethod = paymentMethod;
        this.note = note;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Writes the entity through the attached DAO.
     */
    public void save() {
        // Saving needs an attached DAO. Without one this throws instead of writing.
        if (accountDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        // This updates the row with the entity's key rather than inserting one, so the row must
        // exist already.
        accountDao.update(this);
    }

    /**
     * Sets the field matching the given column name from its text value.
     */
    @Override
    protected void onPair(String token, String value) {
        // The type and archived flag are never set from columns. Unknown column names are ignored.
        switch (token) {
            // Names match exactly, including case, so a column "id" or "Kod" falls past every case
            // and changes nothing.
            case "ID":
                // Here the alias is parsed first and then copied into the id, so both end up with
                // the same value. The copy must stay after the parse.
                setIdAlias(ValueParser.parseLong(value));
                setId(getIdAlias());
                break;
            case "VYTVORENIE":
                setCreatedAt(ValueParser.parseDate(value));
                break;
            case "VYTVORENIEID":
                setCreatorId(ValueParser.parseLong(value));
                break;
            // Code, note and payment method are kept as the raw text; only the id columns, the
            // date and the price go through ValueParser.
            case "KOD":
                setCode(value);
                break;
            case "CENAPSDPH":
                setPriceWithVat(ValueParser.parseDouble(value));
                break;
            case "POZNAMKA":
                setNote(value);
                break;
            case "FIRMAID":
                setCompanyId(ValueParser.parseLong(value));
                break;
            case "SPOSOBUHRADY":
                setPaymentMethod(value);
                break;
        }
    }

    /**
     * Attaches the entity to the given DAO session.
     *
     * @param daoSession    {@link DaoSession} instance to set
     */
    public void attach(DaoSession daoSession) {
        // Called again, it replaces both the session and the DAO, so save always writes through
        // the session attached last.
        this.daoSession = daoSession;
        // Passing null clears both the session and the DAO.
        accountDao = daoSession != null ? daoSession.getUctyDao() : null;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public Double getPriceWithVat() {
        // May be null, as the field is a Double and the empty constructor leaves it unset.
        return priceWithVat;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getCode() {
        return code;
    }

    public boolean isArchived() {
        // Stays false for an entity built by the empty constructor and filled only through onPair.
        return archived;
    }

    public Long getIdAlias() {
        return idAlias;
    }

    public String getNote() {
        return note;
    }

    public Long getId() {
        return id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Integer getType() {
        return type;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Only a type of exactly 1 is true here; together with isTypeTwo, a type such as 3 makes both
     * checks false.
     */
    public boolean isTypeOne() {
        // getType() is unboxed here, so a null type throws a NullPointerException.
        return 1 == getType();
    }

    public boolean isTypeTwo() {
        // Unboxing a null type throws here as well.
        return 2 == getType();
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setPriceWithVat(Double priceWithVat) {
        this.priceWithVat = priceWithVat;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setIdAlias(Long idAlias) {
        this.idAlias = idAlias;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Besides the full constructor this is the only way type gets a value, so an entity filled
     * only from columns keeps a null type and isTypeOne throws on it.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a subclass instance with the same keys
        // is never equal to a plain Account.
        if (o == null || getClass() != o.getClass()) return false;

        Account total = (Account) o;

        // Identity rests only on id and idAlias. Two accounts with the same keys are equal even
        // when their other fields differ.
        if (id != null ? !id.equals(total.id) : total.id != null)
            return false;
        // Null keys count as equal, so two accounts made by the empty constructor are equal to
        // each other.
        return idAlias != null ? idAlias.equals(total.idAlias) : total.idAlias == null;
    }

    @Override
    public int hashCode() {
        // This uses the same two fields as equals, which keeps hashing consistent with it.
        int result = id != null ? id.hashCode() : 0;
        // For id 5 and idAlias 7 this gives 31 * 5 + 7 = 162, since a Long's hash equals its value
        // when it fits in an int.
        result = 31 * result + (idAlias != null ? idAlias.hashCode() : 0);
        return result;
    }
}
