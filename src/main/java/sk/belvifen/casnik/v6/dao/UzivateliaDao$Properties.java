/*
 * Lists five greenDAO columns with ordinals 0 to 4 for building queries, with the Long primary key
 * Id on "_id".
 */
package sk.belvifen.casnik.v6.dao;

import de.greenrobot.dao.Property;

/**
 * Property descriptors of the entity's columns.
 */
public class UzivateliaDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    /**
     * Pin is typed String, so leading zeros survive: "0123" stays distinct from "123".
     */
    public final static Property Pin = new Property(1, String.class, "pin", false, "PIN");
    public final static Property Meno = new Property(2, String.class, "meno", false, "MENO");
    /**
     * The two pravo columns are Boolean.
     */
    public final static Property Pravo_na_zmenu_parametrov = new Property(3, Boolean.class, "pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
    public final static Property Pravo_na_douctovanie = new Property(4, Boolean.class, "pravo_na_douctovanie", false, "PRAVO_NA_DOUCTOVANIE");
}
