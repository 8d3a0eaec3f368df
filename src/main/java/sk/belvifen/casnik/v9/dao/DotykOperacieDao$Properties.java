/*
 * Maps five fields to SQLite columns as greenDAO Property constants, with ordinals 0 to 4 in
 * column order.
 */
package sk.belvifen.casnik.v9.dao;

import de.greenrobot.dao.Property;

public class DotykOperacieDao$Properties {
    /**
     * The String Popis is the primary key here, and the table has no numeric _id column.
     */
    public static final Property Popis = new Property(0, String.class, "popis", true, "POPIS");
    public static final Property Klavesnica = new Property(1, String.class, "klavesnica", false, "KLAVESNICA");
    public static final Property Priestor = new Property(2, String.class, "priestor", false, "PRIESTOR");
    public static final Property Always_use_const_key = new Property(3, Boolean.class, "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
    public static final Property Priestory = new Property(4, String.class, "priestory", false, "PRIESTORY");
}
