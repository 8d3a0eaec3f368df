package sk.belvifen.casnik.v6.dao;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class JedalnyListokKodyDao$Properties {
    /**
     * Id is the only property whose fourth argument is true; Kod is not marked as a key.
     */
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Kod = new QueryProperty(1, String.class, "kod", false, "KOD");
    public final static QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
}
