/*
 * Describes five greenDAO columns keyed by _id: String pin and meno at ordinals 1 and 2, then two
 * Boolean columns at ordinals 3 and 4 typed with the wrapper class.
 */
package sk.belvifen.casnik.v4.dao;

import de.greenrobot.dao.Property;

public class UzivateliaDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Pin = new Property(1, String.class, "pin", false, "PIN");
    public static final Property Meno = new Property(2, String.class, "meno", false, "MENO");
    public static final Property Pravo_na_zmenu_parametrov = new Property(3, Boolean.class, "pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
    public static final Property Pravo_na_douctovanie = new Property(4, Boolean.class, "pravo_na_douctovanie", false, "PRAVO_NA_DOUCTOVANIE");
  }
