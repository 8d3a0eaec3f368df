package sk.belvifen.casnik.v11.dao;

import w4.QueryProperty;

/**
 * Positions run 0 to 10 in declaration order. A new entry should take the next free number, so no
 * existing position moves.
 */
public class CennikRestDao$Properties {
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Plu = new QueryProperty(1, Long.class, "plu", false, "PLU");
    public final static QueryProperty Nazov = new QueryProperty(2, String.class, "nazov", false, "NAZOV");
    public final static QueryProperty Nazov_ascii = new QueryProperty(3, String.class, "nazov_ascii", false, "nazov_ascii");
    public final static QueryProperty Mj = new QueryProperty(4, String.class, "mj", false, "MJ");
    public final static QueryProperty Cena = new QueryProperty(5, Double.class, "cena", false, "CENA");
    public final static QueryProperty Sortiment = new QueryProperty(6, String.class, "sortiment", false, "SORTIMENT");
    /**
     * Boolean is the boxed type, so this value can be null. Zaporne below uses primitive boolean
     * and always holds true or false.
     */
    public final static QueryProperty Popisnapolozka = new QueryProperty(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
    public final static QueryProperty Popistextid = new QueryProperty(8, Long.class, "popistextid", false, "POPISTEXTID");
    public final static QueryProperty Ulozenie = new QueryProperty(9, String.class, "ulozenie", false, "ULOZENIE");
    /**
     * This is the only primitive type in this class. A null coming from storage cannot be kept in
     * a boolean.
     */
    public final static QueryProperty Zaporne = new QueryProperty(10, boolean.class, "zaporne", false, "ZAPORNE");
}
