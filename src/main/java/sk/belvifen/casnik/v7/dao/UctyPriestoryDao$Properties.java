package sk.belvifen.casnik.v7.dao;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class UctyPriestoryDao$Properties {
    /**
     * Ordinals 0 to 4 are positional and only Id is the key.
     */
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Kodpriestoru = new QueryProperty(1, String.class, "kodpriestoru", false, "KODPRIESTORU");
    public final static QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    public final static QueryProperty Farba = new QueryProperty(3, String.class, "farba", false, "FARBA");
    /**
     * Casnici is a single String column, not a separate table of rows.
     */
    public final static QueryProperty Casnici = new QueryProperty(4, String.class, "casnici", false, "CASNICI");
}
