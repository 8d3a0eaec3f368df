package sk.belvifen.casnik.v4.dao;

import database.QueryProperty;

/**
 * Indexes 0 to 2. Id at index 0 is the only entry flagged true.
 */
public class JedalnyListokDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Plu = new QueryProperty(1, Long.class, "plu", false, "PLU");
    public static final QueryProperty Kod = new QueryProperty(2, String.class, "kod", false, "KOD");
  }
