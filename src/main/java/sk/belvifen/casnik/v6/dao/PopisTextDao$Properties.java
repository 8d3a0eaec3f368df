package sk.belvifen.casnik.v6.dao;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class PopisTextDao$Properties {
    /**
     * Ordinals run 0 to 4 without gaps, and only Id is flagged as a key.
     */
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Kod = new QueryProperty(1, String.class, "kod", false, "KOD");
    public final static QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    /**
     * This is a Boolean, so it is a boxed type and can hold null as well as true and false.
     */
    public final static QueryProperty Autovyber = new QueryProperty(3, Boolean.class, "autovyber", false, "AUTOVYBER");
    public final static QueryProperty Texty = new QueryProperty(4, String.class, "texty", false, "TEXTY");
}
