package sk.belvifen.casnik.v9.dao;

import persistence.QueryProperty;

/**
 * Column descriptors with ordinals 0 to 2, with "_id" as the key.
 */
public class JedalnyListokKodyDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Kod = new QueryProperty(1, String.class, "kod", false, "KOD");
    public static final QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
}
