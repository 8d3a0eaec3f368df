package app.model;

import app.database.DaoSession;
import sk.belvifen.casnik.v1.dao.JedalnyListokDao;

/**
 * Meal menu record entity.
 */
public class MealMenu {

    /** Attached {@link DaoSession} instance. */
    private transient DaoSession daoSession;

    /** Attached {@link JedalnyListokDao} instance. */
    private transient JedalnyListokDao mealMenuDao;

    /** Identifier of the record. */
    private Long id;
    /** Alternative identifier of the record. */
    private Long idAlias;

    /** The name. */
    private String name;
    /** The description. */
    private String description;
    /** The position. */
    private int position;
    /** The count. */
    private int count;
    /** The price. */
    private double price;

    /**
     * Constructs empty {@link MealMenu} instance.
     */
    public MealMenu() {
    }

    /**
     * Constructs {@link MealMenu} instance with defined attributes.
     *
     * @param id          the identifier
     * @param idAlias     the alternative identifier
     * @param name        the name
     * @param count       the count
     * @param position    the position
     * @param price       the price
     * @param description the description
     */
    public MealMenu(Long id, Long idAlias, String name, int count, int position, double price, String description) {
        // The count comes before the position among the arguments, so callers must not swap them.
        this.id = id;
        this.idAlias = idAlias;
        this.name = name;
        this.count = count;
        this.position = position;
        this.price = price;
        this.description = description;
    }

    /**
     * Attaches the entity to the given DAO session.
     *
     * @param daoSession    {@link DaoSession} instance to set
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves the entity detached: the session and the DAO are both null.
        mealMenuDao = daoSession != null ? daoSession.getJedalnyListokDao() : null;
    }

    public double getPrice() {
        return price;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public Long getIdAlias() {
        return idAlias;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIdAlias(Long idAlias) {
        this.idAlias = idAlias;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
