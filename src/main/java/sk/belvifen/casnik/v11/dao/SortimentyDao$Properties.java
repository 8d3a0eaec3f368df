package sk.belvifen.casnik.v11.dao;

import w4.QueryProperty;

/**
 * Positions run 0 to 2. Only Id is flagged true.
 */
public class SortimentyDao$Properties {
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Sortiment = new QueryProperty(1, String.class, "sortiment", false, "SORTIMENT");
    public final static QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
}
