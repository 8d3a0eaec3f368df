package sk.belvifen.casnik.v11.dao;

import w4.QueryProperty;

/**
 * Positions run 0 to 5. Only Id is flagged true.
 */
public class UzivKlavesniceDao$Properties {
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Kod = new QueryProperty(1, String.class, "kod", false, "KOD");
    public final static QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    /**
     * The property is "pocetX" but the column is "POCET_X". It is a boxed Integer, so it can be
     * null.
     */
    public final static QueryProperty PocetX = new QueryProperty(3, Integer.class, "pocetX", false, "POCET_X");
    public final static QueryProperty PocetY = new QueryProperty(4, Integer.class, "pocetY", false, "POCET_Y");
    /**
     * Klavesy is a single String column. The shown code does not define its inner format.
     */
    public final static QueryProperty Klavesy = new QueryProperty(5, String.class, "klavesy", false, "KLAVESY");
}
