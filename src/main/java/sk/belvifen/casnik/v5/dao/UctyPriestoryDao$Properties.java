package sk.belvifen.casnik.v5.dao;

import database.QueryProperty;

/**
 * Indexes 0 to 4. Id is flagged true.
 */
public class UctyPriestoryDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Kodpriestoru = new QueryProperty(1, String.class, "kodpriestoru", false, "KODPRIESTORU");
    public static final QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    public static final QueryProperty Farba = new QueryProperty(3, String.class, "farba", false, "FARBA");
    public static final QueryProperty Casnici = new QueryProperty(4, String.class, "casnici", false, "CASNICI");
  }
