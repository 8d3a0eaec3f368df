package sk.belvifen.casnik.v9.dao;

import persistence.QueryProperty;

/**
 * Column descriptors for this entity's table; the first argument is the column ordinal, running 0
 * to 9 without gaps, and must match the order the entity is read and written in.
 */
public class CennikRestDao$Properties {
    /**
     * The only key column, mapped to "_id"; every other property passes false for the key flag.
     */
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Plu = new QueryProperty(1, Long.class, "plu", false, "PLU");
    public static final QueryProperty Nazov = new QueryProperty(2, String.class, "nazov", false, "NAZOV");
    /**
     * Unlike the other columns, this one keeps the lowercase column name, so renaming it in the
     * schema must keep that exact spelling.
     */
    public static final QueryProperty Nazov_ascii = new QueryProperty(3, String.class, "nazov_ascii", false, "nazov_ascii");
    public static final QueryProperty Mj = new QueryProperty(4, String.class, "mj", false, "MJ");
    public static final QueryProperty Cena = new QueryProperty(5, Double.class, "cena", false, "CENA");
    public static final QueryProperty Sortiment = new QueryProperty(6, String.class, "sortiment", false, "SORTIMENT");
    public static final QueryProperty Popisnapolozka = new QueryProperty(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
    public static final QueryProperty Popistextid = new QueryProperty(8, Long.class, "popistextid", false, "POPISTEXTID");
    public static final QueryProperty Ulozenie = new QueryProperty(9, String.class, "ulozenie", false, "ULOZENIE");
}
