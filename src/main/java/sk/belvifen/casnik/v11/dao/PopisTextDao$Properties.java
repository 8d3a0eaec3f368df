package sk.belvifen.casnik.v11.dao;

import w4.QueryProperty;

/**
 * Positions run 0 to 4. Only Id is flagged true.
 */
public class PopisTextDao$Properties {
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Kod = new QueryProperty(1, String.class, "kod", false, "KOD");
    public final static QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    /**
     * Boxed Boolean, so this value can be null as well as true or false.
     */
    public final static QueryProperty Autovyber = new QueryProperty(3, Boolean.class, "autovyber", false, "AUTOVYBER");
    public final static QueryProperty Texty = new QueryProperty(4, String.class, "texty", false, "TEXTY");
}
