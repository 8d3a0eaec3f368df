package sk.belvifen.casnik.v8.dao;

import persistence.QueryProperty;

/**
 * Column descriptors with ordinals 0 to 4, with "_id" as the key.
 */
public class UzivateliaDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Pin = new QueryProperty(1, String.class, "pin", false, "PIN");
    public static final QueryProperty Meno = new QueryProperty(2, String.class, "meno", false, "MENO");
    /**
     * The two permission flags are boxed Boolean, so a stored null is distinct from false.
     */
    public static final QueryProperty Pravo_na_zmenu_parametrov = new QueryProperty(3, Boolean.class, "pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
    public static final QueryProperty Pravo_na_douctovanie = new QueryProperty(4, Boolean.class, "pravo_na_douctovanie", false, "PRAVO_NA_DOUCTOVANIE");
}
