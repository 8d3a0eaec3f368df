package sk.belvifen.casnik.v9.dao;

import persistence.QueryProperty;

/**
 * Column descriptors with ordinals 0 to 5.
 */
public class UzivKlavesniceDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Kod = new QueryProperty(1, String.class, "kod", false, "KOD");
    public static final QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    /**
     * The property name pocetX maps to the column POCET_X; property and column names differ here
     * and on the next line.
     */
    public static final QueryProperty PocetX = new QueryProperty(3, Integer.class, "pocetX", false, "POCET_X");
    public static final QueryProperty PocetY = new QueryProperty(4, Integer.class, "pocetY", false, "POCET_Y");
    public static final QueryProperty Klavesy = new QueryProperty(5, String.class, "klavesy", false, "KLAVESY");
}
