/*
 * Describes five greenDAO columns whose primary key is the text field popis at ordinal 0, so rows
 * are identified by that string and no _id column exists. Priestor and priestory are separate
 * String columns at ordinals 2 and 4.
 */
package sk.belvifen.casnik.v5.dao;

import de.greenrobot.dao.Property;

public class DotykOperacieDao$Properties {
    public static final Property Popis = new Property(0, String.class, "popis", true, "POPIS");
    public static final Property Klavesnica = new Property(1, String.class, "klavesnica", false, "KLAVESNICA");
    public static final Property Priestor = new Property(2, String.class, "priestor", false, "PRIESTOR");
    public static final Property Always_use_const_key = new Property(3, Boolean.class, "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
    public static final Property Priestory = new Property(4, String.class, "priestory", false, "PRIESTORY");
  }
