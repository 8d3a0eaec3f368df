package sk.belvifen.casnik.v8.dao;

import persistence.QueryProperty;

/**
 * Column descriptors with ordinals 0 to 3.
 */
public class JedalnyListokDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Plu = new QueryProperty(1, Long.class, "plu", false, "PLU");
    public static final QueryProperty Kod = new QueryProperty(2, String.class, "kod", false, "KOD");
    /**
     * Declared with primitive int, unlike the boxed types of the other columns.
     */
    public static final QueryProperty Pocet = new QueryProperty(3, int.class, "pocet", false, "POCET");
}
