package sk.belvifen.casnik.v8.dao;

import persistence.QueryProperty;

/**
 * Column descriptors for this entity; ordinals run 0 to 4.
 */
public class DotykOperacieDao$Properties {
    /**
     * This table has no "_id" column; the key flag is set on the text column instead.
     */
    public static final QueryProperty Popis = new QueryProperty(0, String.class, "popis", true, "POPIS");
    public static final QueryProperty Klavesnica = new QueryProperty(1, String.class, "klavesnica", false, "KLAVESNICA");
    public static final QueryProperty Priestor = new QueryProperty(2, String.class, "priestor", false, "PRIESTOR");
    public static final QueryProperty Always_use_const_key = new QueryProperty(3, Boolean.class, "always_use_const_key", false,
            "ALWAYS_USE_CONST_KEY");
    public static final QueryProperty Priestory = new QueryProperty(4, String.class, "priestory", false, "PRIESTORY");
}
