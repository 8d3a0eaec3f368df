package sk.belvifen.casnik.v9.dao;

import persistence.QueryProperty;

/**
 * Column descriptors with ordinals 0 to 5; two more columns than the v8 package's class of the
 * same name.
 */
public class JedalnyListokDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Plu = new QueryProperty(1, Long.class, "plu", false, "PLU");
    public static final QueryProperty Kod = new QueryProperty(2, String.class, "kod", false, "KOD");
    public static final QueryProperty Pocet = new QueryProperty(3, int.class, "pocet", false, "POCET");
    /**
     * These two new columns use the primitive types int and double, so they have no null state.
     */
    public static final QueryProperty Oddelovace = new QueryProperty(4, int.class, "oddelovace", false, "ODDELOVACE");
    public static final QueryProperty Cena = new QueryProperty(5, double.class, "cena", false, "CENA");
}
