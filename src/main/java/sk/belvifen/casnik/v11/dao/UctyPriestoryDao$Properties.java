package sk.belvifen.casnik.v11.dao;

import w4.QueryProperty;

/**
 * Positions run 0 to 4. Only Id is flagged true.
 */
public class UctyPriestoryDao$Properties {
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Kodpriestoru = new QueryProperty(1, String.class, "kodpriestoru", false, "KODPRIESTORU");
    public final static QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    public final static QueryProperty Farba = new QueryProperty(3, String.class, "farba", false, "FARBA");
    /**
     * Casnici is a single String column. The shown code does not define its inner format.
     */
    public final static QueryProperty Casnici = new QueryProperty(4, String.class, "casnici", false, "CASNICI");
}
