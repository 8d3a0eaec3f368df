/*
 * Describes four greenDAO columns whose primary key is the text field popis at ordinal 0. Rows are
 * identified by that string, and no _id column is declared.
 */
package sk.belvifen.casnik.v4.dao;

import de.greenrobot.dao.Property;

public class DotykOperacieDao$Properties {
    public static final Property Popis = new Property(0, String.class, "popis", true, "POPIS");
    public static final Property Klavesnica = new Property(1, String.class, "klavesnica", false, "KLAVESNICA");
    public static final Property Priestor = new Property(2, String.class, "priestor", false, "PRIESTOR");
    public static final Property Always_use_const_key = new Property(3, Boolean.class, "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
  }
