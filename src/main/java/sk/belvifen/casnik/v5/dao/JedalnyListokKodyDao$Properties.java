/*
 * Describes three greenDAO columns, an _id primary key plus String kod and popis, at ordinals 0 to
 * 2 in declaration order.
 */
package sk.belvifen.casnik.v5.dao;

import de.greenrobot.dao.Property;

public class JedalnyListokKodyDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public static final Property Popis = new Property(2, String.class, "popis", false, "POPIS");
  }
