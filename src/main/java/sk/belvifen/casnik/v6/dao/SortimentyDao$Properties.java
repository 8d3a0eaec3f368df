package sk.belvifen.casnik.v6.dao;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class SortimentyDao$Properties {
    /**
     * Ordinals 0 to 2 are positional; swapping Sortiment and Popis would swap the columns they
     * read.
     */
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Sortiment = new QueryProperty(1, String.class, "sortiment", false, "SORTIMENT");
    public final static QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
}
