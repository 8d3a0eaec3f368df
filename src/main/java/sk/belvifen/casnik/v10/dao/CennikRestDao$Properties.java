/*
 * Maps the ten columns of the CennikRest table, ordinals 0 to 9, to greenDAO Property constants.
 * Queries that use these constants take the column names written into SQL from this one place.
 */
package sk.belvifen.casnik.v10.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity 'CennikRest'.<br/>
 */
public class CennikRestDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public final static Property Nazov = new Property(2, String.class, "nazov", false, "NAZOV");
    public final static Property Nazov_ascii = new Property(3, String.class, "nazov_ascii", false,
            "nazov_ascii");
    public final static Property Mj = new Property(4, String.class, "mj", false, "MJ");
    /**
     * Cena is a boxed Double, so the entity field can hold null. JedalnyListok uses a primitive
     * double for its Cena.
     */
    public final static Property Cena = new Property(5, Double.class, "cena", false, "CENA");
    public final static Property Sortiment = new Property(6, String.class, "sortiment", false, "SORTIMENT");
    public final static Property Popisnapolozka = new Property(7, Boolean.class, "popisnapolozka", false,
            "POPISNAPOLOZKA");
    public final static Property Popistextid = new Property(8, Long.class, "popistextid", false,
            "POPISTEXTID");
    public final static Property Ulozenie = new Property(9, String.class, "ulozenie", false, "ULOZENIE");
}
