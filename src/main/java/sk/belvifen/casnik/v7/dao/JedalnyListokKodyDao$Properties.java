/*
 * Lists three greenDAO columns with ordinals 0 to 2: the Long primary key Id on "_id", then two
 * String columns, Kod and Popis.
 */
package sk.belvifen.casnik.v7.dao;

import de.greenrobot.dao.Property;

/**
 * Property descriptors of the entity's columns.
 */
public class JedalnyListokKodyDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
}
