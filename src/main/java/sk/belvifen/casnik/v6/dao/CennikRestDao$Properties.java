package sk.belvifen.casnik.v6.dao;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class CennikRestDao$Properties {
    /**
     * The first argument is the ordinal and runs 0 to 9 with no gaps, so a new column goes at the
     * end. The fourth argument marks the key, and only Id sets it true.
     */
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Plu = new QueryProperty(1, Long.class, "plu", false, "PLU");
    public final static QueryProperty Nazov = new QueryProperty(2, String.class, "nazov", false, "NAZOV");
    /**
     * The column name stays lowercase while its neighbours are uppercase; queries must use the
     * exact spelling given here.
     */
    public final static QueryProperty Nazov_ascii = new QueryProperty(3, String.class, "nazov_ascii", false, "nazov_ascii");
    public final static QueryProperty Mj = new QueryProperty(4, String.class, "mj", false, "MJ");
    public final static QueryProperty Cena = new QueryProperty(5, Double.class, "cena", false, "CENA");
    public final static QueryProperty Sortiment = new QueryProperty(6, String.class, "sortiment", false, "SORTIMENT");
    public final static QueryProperty Popisnapolozka = new QueryProperty(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
    /**
     * This column holds a Long, not a reference, so nothing here ties it to a PopisText row.
     */
    public final static QueryProperty Popistextid = new QueryProperty(8, Long.class, "popistextid", false, "POPISTEXTID");
    public final static QueryProperty Ulozenie = new QueryProperty(9, String.class, "ulozenie", false, "ULOZENIE");
}
