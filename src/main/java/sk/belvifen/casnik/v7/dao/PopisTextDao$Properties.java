/*
 * Lists five greenDAO columns with ordinals 0 to 4 for building queries, with Id as the only
 * primary key and mapped to "_id".
 */
package sk.belvifen.casnik.v7.dao;

import de.greenrobot.dao.Property;

/**
 * Property descriptors of the entity's columns.
 */
public class PopisTextDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    /**
     * Autovyber is typed Boolean, the only non-text column here apart from the key.
     */
    public final static Property Autovyber = new Property(3, Boolean.class, "autovyber", false, "AUTOVYBER");
    public final static Property Texty = new Property(4, String.class, "texty", false, "TEXTY");
}
