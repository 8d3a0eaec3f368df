/*
 * Maps the five columns of the Uzivatelia table, ordinals 0 to 4, to greenDAO Property constants.
 */
package sk.belvifen.casnik.v10.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity 'Uzivatelia'.<br/>
 */
public class UzivateliaDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    /**
     * Pin is a String, so a value such as "0042" keeps its leading zeros.
     */
    public final static Property Pin = new Property(1, String.class, "pin", false, "PIN");
    public final static Property Meno = new Property(2, String.class, "meno", false, "MENO");
    /**
     * Both pravo flags are boxed Boolean values and may be null.
     */
    public final static Property Pravo_na_zmenu_parametrov = new Property(3, Boolean.class,
            "pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
    public final static Property Pravo_na_douctovanie = new Property(4, Boolean.class,
            "pravo_na_douctovanie", false, "PRAVO_NA_DOUCTOVANIE");
}
