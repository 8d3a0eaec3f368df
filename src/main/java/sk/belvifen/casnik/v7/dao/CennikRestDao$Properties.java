/*
 * Lists the ten columns of a greenDAO entity table as static Property constants for query
 * conditions and ordering. Each constant holds an ordinal position, a Java type, a field name, a
 * primary-key flag and an SQL column name. The ordinals run from 0 to 9 without gaps, matching the
 * table's column order.
 */
package sk.belvifen.casnik.v7.dao;

import de.greenrobot.dao.Property;

/**
 * Property descriptors of the entity's columns.
 */
public class CennikRestDao$Properties {
    /**
     * This is the only property flagged as primary key, and it maps to "_id" rather than an
     * upper-case name.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public final static Property Nazov = new Property(2, String.class, "nazov", false, "NAZOV");
    /**
     * This SQL column name is lower case, unlike its neighbours.
     */
    public final static Property Nazov_ascii = new Property(3, String.class, "nazov_ascii", false, "nazov_ascii");
    public final static Property Mj = new Property(4, String.class, "mj", false, "MJ");
    /**
     * Cena is a Double, so prices are held as binary floating point, not as exact decimals.
     */
    public final static Property Cena = new Property(5, Double.class, "cena", false, "CENA");
    public final static Property Sortiment = new Property(6, String.class, "sortiment", false, "SORTIMENT");
    public final static Property Popisnapolozka = new Property(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
    public final static Property Popistextid = new Property(8, Long.class, "popistextid", false, "POPISTEXTID");
    public final static Property Ulozenie = new Property(9, String.class, "ulozenie", false, "ULOZENIE");
}
