/*
 * Describes five greenDAO columns keyed by _id, with ordinals 0 to 4 in declaration order.
 * Autovyber maps a Boolean and texty maps a single String column.
 */
package sk.belvifen.casnik.v4.dao;

import de.greenrobot.dao.Property;

public class PopisTextDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public static final Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    public static final Property Autovyber = new Property(3, Boolean.class, "autovyber", false, "AUTOVYBER");
    public static final Property Texty = new Property(4, String.class, "texty", false, "TEXTY");
  }
