package app.model;

import app.database.DaoSession;
import sk.belvifen.casnik.v1.dao.SortimentyDao;

/**
 * Assortment record entity.
 */
public class Assortment {

    /** Attached {@link DaoSession} instance. */
    private transient DaoSession daoSession;

    /** Attached {@link SortimentyDao} instance. */
    private transient SortimentyDao assortmentDao;

    /** Identifier of the record. */
    private Long id;

    /** The code. */
    private String code;
    /** The name. */
    private String name;

    /**
     * Constructs empty {@link Assortment} instance.
     */
    public Assortment() {
    }

    /**
     * Constructs {@link Assortment} instance with defined attributes.
     *
     * @param id    the identifier
     * @param code  the code
     * @param name  the name
     */
    public Assortment(Long id, String name, String code) {
        // The name comes before the code among the arguments, although the Javadoc lists them the
        // other way round.
        this.id = id;
        this.name = name;
        this.code = code;
    }

    /**
     * Attaches the entity to the given DAO session.
     *
     * @param daoSession    {@link DaoSession} instance to set
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both the session and the DAO.
        assortmentDao = daoSession != null ? daoSession.getSortimentyDao() : null;
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
