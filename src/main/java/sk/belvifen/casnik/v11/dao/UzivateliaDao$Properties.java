package sk.belvifen.casnik.v11.dao;

import w4.QueryProperty;

/**
 * Positions run 0 to 4. Only Id is flagged true.
 */
public class UzivateliaDao$Properties {
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Pin = new QueryProperty(1, String.class, "pin", false, "PIN");
    public final static QueryProperty Meno = new QueryProperty(2, String.class, "meno", false, "MENO");
    /**
     * Both permission entries are boxed Boolean, so either can be null as well as true or false.
     */
    public final static QueryProperty Pravo_na_zmenu_parametrov = new QueryProperty(3, Boolean.class, "pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
    public final static QueryProperty Pravo_na_douctovanie = new QueryProperty(4, Boolean.class, "pravo_na_douctovanie", false, "PRAVO_NA_DOUCTOVANIE");
}
