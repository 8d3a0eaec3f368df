package app.model;

import app.database.DaoSession;
import sk.belvifen.casnik.v1.dao.JedalnyListokKodyDao;

/**
 * Meal code record entity.
 */
public class MealCode {

    /** Attached {@link DaoSession} instance. */
    private transient DaoSession daoSession;

    /** Attached {@link JedalnyListokKodyDao} instance. */
    private transient JedalnyListokKodyDao mealCodeDao;

    /** Identifier of the record. */
    private Long id;

    /** The code. */
    private String code;
    /** The label. */
    private String label;

    /**
     * Constructs empty {@link MealCode} instance.
     */
    public MealCode() {
    }

    /**
     * Constructs {@link MealCode} instance with defined attributes.
     *
     * @param id    the identifier
     * @param code  the code
     * @param label the label
     */
    public MealCode(Long id, String code, String label) {
        // All three values are stored as given, with no checks. The DAO stays null until attach is
        // called.
        this.id = id;
        this.code = code;
        this.label = label;
    }

    /**
     * Attaches the entity to the given DAO session.
     *
     * @param daoSession    {@link DaoSession} instance to set
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both the session and the DAO.
        mealCodeDao = daoSession != null ? daoSession.getJedalnyListokKodyDao() : null;
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
