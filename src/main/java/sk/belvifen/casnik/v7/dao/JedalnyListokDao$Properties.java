/*
 * Lists three greenDAO columns with ordinals 0 to 2: the Long primary key Id mapped to "_id",
 * followed by Plu and Kod.
 */
package sk.belvifen.casnik.v7.dao;

import de.greenrobot.dao.Property;

/**
 * Property descriptors of the entity's columns.
 */
public class JedalnyListokDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public final static Property Kod = new Property(2, String.class, "kod", false, "KOD");
}
