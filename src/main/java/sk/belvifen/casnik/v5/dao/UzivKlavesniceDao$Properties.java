package sk.belvifen.casnik.v5.dao;

import database.QueryProperty;

/**
 * Indexes 0 to 5. Id is flagged true.
 */
public class UzivKlavesniceDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Kod = new QueryProperty(1, String.class, "kod", false, "KOD");
    public static final QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    /**
     * The property name pocetX differs from the column name POCET_X, which has an underscore.
     */
    public static final QueryProperty PocetX = new QueryProperty(3, Integer.class, "pocetX", false, "POCET_X");
    public static final QueryProperty PocetY = new QueryProperty(4, Integer.class, "pocetY", false, "POCET_Y");
    public static final QueryProperty Klavesy = new QueryProperty(5, String.class, "klavesy", false, "KLAVESY");
  }
