package sk.belvifen.casnik.v7.dao;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class UzivKlavesniceDao$Properties {
    /**
     * Ordinals 0 to 5 are positional and only Id is the key.
     */
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Kod = new QueryProperty(1, String.class, "kod", false, "KOD");
    public final static QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    /**
     * This property is named pocetX, but its column is POCET_X with an underscore, so the column
     * name is not the property name in uppercase.
     */
    public final static QueryProperty PocetX = new QueryProperty(3, Integer.class, "pocetX", false, "POCET_X");
    public final static QueryProperty PocetY = new QueryProperty(4, Integer.class, "pocetY", false, "POCET_Y");
    public final static QueryProperty Klavesy = new QueryProperty(5, String.class, "klavesy", false, "KLAVESY");
}
