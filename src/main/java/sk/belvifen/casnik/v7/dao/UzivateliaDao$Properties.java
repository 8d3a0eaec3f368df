package sk.belvifen.casnik.v7.dao;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class UzivateliaDao$Properties {
    /**
     * Ordinals 0 to 4 are positional and only Id is the key.
     */
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    /**
     * The PIN is stored as a String, so leading zeros are kept.
     */
    public final static QueryProperty Pin = new QueryProperty(1, String.class, "pin", false, "PIN");
    public final static QueryProperty Meno = new QueryProperty(2, String.class, "meno", false, "MENO");
    /**
     * Both rights flags are boxed Booleans and can be null.
     */
    public final static QueryProperty Pravo_na_zmenu_parametrov = new QueryProperty(3, Boolean.class, "pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
    public final static QueryProperty Pravo_na_douctovanie = new QueryProperty(4, Boolean.class, "pravo_na_douctovanie", false, "PRAVO_NA_DOUCTOVANIE");
}
