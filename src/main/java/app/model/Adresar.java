package app.model;

import app.database.DaoSession;
import app.json3.BaseEntity;
import util.ValueParser;
import sk.belvifen.casnik.v1.dao.AdresarDao;

/**
 * Address book record entity.
 */
public class Adresar extends BaseEntity {

    /** SQL expression joining both ASCII names with a space. */
    public static final String sortExpression = AdresarDao.Properties.Nazov1_ASCII.columnName + " || ' ' || "
            + AdresarDao.Properties.Nazov2_ASCII.columnName;

    /** Attached {@link DaoSession} instance. */
    private transient DaoSession daoSession;

    /** Attached {@link AdresarDao} instance. */
    private transient AdresarDao adresarDao;

    /** Identifier of the record. */
    private Long id;
    /** Alternative identifier, set to the identifier when parsed. */
    private Long idAlias;

    /** The first name line. */
    private String name1;
    /** The first name line in ASCII. */
    private String name1Ascii;
    /** The second name line. */
    private String name2;
    /** The second name line in ASCII. */
    private String name2Ascii;
    /** The customer card number. */
    private String customerCard;

    /**
     * Constructs empty {@link Adresar} instance.
     */
    public Adresar() {
    }

    /**
     * Constructs {@link Adresar} instance with defined attributes.
     *
     * @param id        the identifier
     * @param idAlias   the alternative identifier
     * @param name1     the first name line
     * @param name1Ascii the first name line in ASCII
     * @param name2     the second name line
     * @param name2Ascii the second name line in ASCII
     * @param customerCard the customer card number
     */
    public Adresar(Long id, Long idAlias, String name1, String name1Ascii, String name2,
                   String name2Ascii, String customerCard) {
        this.id = id;
        this.idAlias = idAlias;
        this.name1 = name1;
        this.name1Ascii = name1Ascii;
        this.name2 = name2;
        this.name2Ascii = name2Ascii;
        this.customerCard = customerCard;
    }

    /**
     * Sets the field matching the given column name from its text value.
     */
    @Override
    protected void onPair(String token, String value) {
        // Column names outside these cases are ignored without error. A repeated column overwrites
        // the earlier value.
        switch (token) {
            case "NAZOV1":
                setName1(value);
                break;
            case "NAZOV1_ASCII":
                setName1Ascii(value);
                break;
            case "NAZOV2":
                setName2(value);
                break;
            case "NAZOV2_ASCII":
                setName2Ascii(value);
                break;
            case "ID":
                // ID is the only column parsed to a number here, and the alias is always copied
                // from the parsed id, so after this step both fields hold the same value.
                setId(ValueParser.parseLong(value));
                // This reads the id just set, so it must stay after setId; swapping the two lines
                // would copy the previous id into the alias.
                setIdAlias(getId());
                break;
            case "ZAKKARTA":
                setCustomerCard(value);
                break;
        }
    }

    /**
     * Attaches the entity to the given DAO session.
     *
     * @param daoSession    {@link DaoSession} instance to set
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: both the session and the DAO become null.
        adresarDao = daoSession != null ? daoSession.getAdresarDao() : null;
    }

    public Long getId() {
        return id;
    }

    public String getName1() {
        return name1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Adresar address = (Adresar) o;

        // Equality compares every stored field, including both name lines, their ASCII forms and
        // the card, with two nulls counting as equal. The attached session and DAO are not
        // compared.
        if (id != null ? !id.equals(address.id) : address.id != null)
            return false;
        if (idAlias != null ? !idAlias.equals(address.idAlias) : address.idAlias != null)
            return false;
        if (name1 != null ? !name1.equals(address.name1) : address.name1 != null) return false;
        if (name1Ascii != null ? !name1Ascii.equals(address.name1Ascii) : address.name1Ascii != null)
            return false;
        if (name2 != null ? !name2.equals(address.name2) : address.name2 != null) return false;
        if (name2Ascii != null ? !name2Ascii.equals(address.name2Ascii) : address.name2Ascii != null)
            return false;
        return customerCard != null ? customerCard.equals(address.customerCard) : address.customerCard == null;
    }

    public String getName1Ascii() {
        return name1Ascii;
    }

    public String getName2() {
        return name2;
    }

    public String getName2Ascii() {
        return name2Ascii;
    }

    @Override
    public int hashCode() {
        // This hashes the same fields that equals compares, so equal records give equal hashes. It
        // must be kept in step with equals.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (idAlias != null ? idAlias.hashCode() : 0);
        result = 31 * result + (name1 != null ? name1.hashCode() : 0);
        result = 31 * result + (name1Ascii != null ? name1Ascii.hashCode() : 0);
        result = 31 * result + (name2 != null ? name2.hashCode() : 0);
        result = 31 * result + (name2Ascii != null ? name2Ascii.hashCode() : 0);
        result = 31 * result + (customerCard != null ? customerCard.hashCode() : 0);
        return result;
    }

    public Long getIdAlias() {
        return idAlias;
    }

    public String getCustomerCard() {
        return customerCard;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName1Ascii(String name1Ascii) {
        this.name1Ascii = name1Ascii;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setName2Ascii(String name2Ascii) {
        this.name2Ascii = name2Ascii;
    }

    public void setIdAlias(Long idAlias) {
        this.idAlias = idAlias;
    }

    public void setCustomerCard(String customerCard) {
        this.customerCard = customerCard;
    }
}
