/*
 * Maps five fields to SQLite columns as greenDAO Property constants, with the Long id as primary
 * key in column _id.
 */
package sk.belvifen.casnik.v9.dao;

import de.greenrobot.dao.Property;

public class UzivateliaDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Pin = new Property(1, String.class, "pin", false, "PIN");
    public static final Property Meno = new Property(2, String.class, "meno", false, "MENO");
    /**
     * This column and the next are boxed Boolean, so each may be null.
     */
    public static final Property Pravo_na_zmenu_parametrov = new Property(3, Boolean.class, "pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
    public static final Property Pravo_na_douctovanie = new Property(4, Boolean.class, "pravo_na_douctovanie", false, "PRAVO_NA_DOUCTOVANIE");
}
