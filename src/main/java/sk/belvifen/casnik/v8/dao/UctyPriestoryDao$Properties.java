package sk.belvifen.casnik.v8.dao;

import persistence.QueryProperty;

/**
 * Column descriptors with ordinals 0 to 4, with "_id" as the key.
 */
public class UctyPriestoryDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Kodpriestoru = new QueryProperty(1, String.class, "kodpriestoru", false, "KODPRIESTORU");
    public static final QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    public static final QueryProperty Farba = new QueryProperty(3, String.class, "farba", false, "FARBA");
    public static final QueryProperty Casnici = new QueryProperty(4, String.class, "casnici", false, "CASNICI");
}
