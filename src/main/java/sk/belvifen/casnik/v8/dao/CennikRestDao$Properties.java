/*
 * Maps ten entity fields to SQLite columns for greenDAO, one Property constant per column. Each
 * constant gives the ordinal, Java type, field name, primary-key flag and column name. Queries
 * built from these constants use the column strings verbatim, so they must match the table schema.
 */
package sk.belvifen.casnik.v8.dao;

import de.greenrobot.dao.Property;

public class CennikRestDao$Properties {
    /**
     * Sole primary key, stored in the column named _id.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public static final Property Nazov = new Property(2, String.class, "nazov", false, "NAZOV");
    /**
     * The column name keeps the lower-case spelling, unlike the upper-case columns around it.
     */
    public static final Property Nazov_ascii = new Property(3, String.class, "nazov_ascii", false, "nazov_ascii");
    public static final Property Mj = new Property(4, String.class, "mj", false, "MJ");
    public static final Property Cena = new Property(5, Double.class, "cena", false, "CENA");
    public static final Property Sortiment = new Property(6, String.class, "sortiment", false, "SORTIMENT");
    public static final Property Popisnapolozka = new Property(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
    public static final Property Popistextid = new Property(8, Long.class, "popistextid", false, "POPISTEXTID");
    public static final Property Ulozenie = new Property(9, String.class, "ulozenie", false, "ULOZENIE");
}
