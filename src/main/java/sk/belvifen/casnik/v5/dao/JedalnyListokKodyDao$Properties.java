package sk.belvifen.casnik.v5.dao;

import database.QueryProperty;

/**
 * Indexes 0 to 2. Id is the only entry flagged true.
 */
public class JedalnyListokKodyDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Kod = new QueryProperty(1, String.class, "kod", false, "KOD");
    public static final QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
  }
