/*
 * Describes three greenDAO columns: an _id primary key, a Long plu and a String kod, at ordinals 0
 * to 2.
 */
package sk.belvifen.casnik.v5.dao;

import de.greenrobot.dao.Property;

public class JedalnyListokDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public static final Property Kod = new Property(2, String.class, "kod", false, "KOD");
  }
