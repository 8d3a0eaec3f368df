package sk.belvifen.casnik.v7.dao;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class DotykOperacieDao$Properties {
    /**
     * This entity has no Id column, so Popis, a String, is the only property whose fourth argument
     * is true.
     */
    public final static QueryProperty Popis = new QueryProperty(0, String.class, "popis", true, "POPIS");
    public final static QueryProperty Klavesnica = new QueryProperty(1, String.class, "klavesnica", false, "KLAVESNICA");
    public final static QueryProperty Priestor = new QueryProperty(2, String.class, "priestor", false, "PRIESTOR");
    /**
     * The column name is the property name in uppercase, ALWAYS_USE_CONST_KEY.
     */
    public final static QueryProperty Always_use_const_key = new QueryProperty(3, Boolean.class, "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
    public final static QueryProperty Priestory = new QueryProperty(4, String.class, "priestory", false, "PRIESTORY");
}
