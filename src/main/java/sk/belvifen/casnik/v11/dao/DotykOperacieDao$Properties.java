package sk.belvifen.casnik.v11.dao;

import w4.QueryProperty;

/**
 * This class has no Id. Popis, a String, is the one entry flagged true, at position 0.
 */
public class DotykOperacieDao$Properties {
    public final static QueryProperty Popis = new QueryProperty(0, String.class, "popis", true, "POPIS");
    public final static QueryProperty Klavesnica = new QueryProperty(1, String.class, "klavesnica", false, "KLAVESNICA");
    public final static QueryProperty Priestor = new QueryProperty(2, String.class, "priestor", false, "PRIESTOR");
    /**
     * Boxed Boolean, so null is possible here as well as true or false.
     */
    public final static QueryProperty Always_use_const_key = new QueryProperty(3, Boolean.class, "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
    public final static QueryProperty Priestory = new QueryProperty(4, String.class, "priestory", false, "PRIESTORY");
    public final static QueryProperty Sklad = new QueryProperty(5, String.class, "sklad", false, "SKLAD");
}
