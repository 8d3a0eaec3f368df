/*
 * Defines greenDAO Property constants for a six-column table that has no numeric _id column.
 */
package sk.belvifen.casnik.v11.dao;

import de.greenrobot.dao.Property;

public class DotykOperacieDao$Properties {
    /**
     * Popis is the primary key, so the text itself identifies a row: two entries with the same
     * popis value cannot coexist, and lookups by key use this string.
     */
    public final static Property Popis = new Property(0, String.class, "popis", true, "POPIS");
    public final static Property Klavesnica = new Property(1, String.class, "klavesnica", false, "KLAVESNICA");
    public final static Property Priestor = new Property(2, String.class, "priestor", false, "PRIESTOR");
    public final static Property Always_use_const_key = new Property(3, Boolean.class, "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
    public final static Property Priestory = new Property(4, String.class, "priestory", false, "PRIESTORY");
    public final static Property Sklad = new Property(5, String.class, "sklad", false, "SKLAD");
}
