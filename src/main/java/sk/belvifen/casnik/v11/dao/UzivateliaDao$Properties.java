/*
 * Maps five columns of a greenDAO table to Property constants, ordinals 0 to 4, keyed by a Long Id
 * on _id.
 */
package sk.belvifen.casnik.v11.dao;

import de.greenrobot.dao.Property;

public class UzivateliaDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Pin = new Property(1, String.class, "pin", false, "PIN");
    public final static Property Meno = new Property(2, String.class, "meno", false, "MENO");
    /**
     * Both permission columns are declared as boxed Boolean, not primitive boolean, so the
     * recorded type admits null as well as true and false.
     */
    public final static Property Pravo_na_zmenu_parametrov = new Property(3, Boolean.class, "pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
    public final static Property Pravo_na_douctovanie = new Property(4, Boolean.class, "pravo_na_douctovanie", false, "PRAVO_NA_DOUCTOVANIE");
}
