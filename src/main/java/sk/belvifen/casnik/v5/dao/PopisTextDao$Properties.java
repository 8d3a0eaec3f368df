package sk.belvifen.casnik.v5.dao;

import database.QueryProperty;

/**
 * Indexes 0 to 4. Id is flagged true; Autovyber is a Boolean.
 */
public class PopisTextDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Kod = new QueryProperty(1, String.class, "kod", false, "KOD");
    public static final QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    public static final QueryProperty Autovyber = new QueryProperty(3, Boolean.class, "autovyber", false, "AUTOVYBER");
    public static final QueryProperty Texty = new QueryProperty(4, String.class, "texty", false, "TEXTY");
  }
