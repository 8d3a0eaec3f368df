package sk.belvifen.casnik.v6.dao;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class JedalnyListokDao$Properties {
    /**
     * Ordinals 0 to 2 must match the order in which this entity's columns are read; Id is the only
     * key.
     */
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Plu = new QueryProperty(1, Long.class, "plu", false, "PLU");
    public final static QueryProperty Kod = new QueryProperty(2, String.class, "kod", false, "KOD");
}
