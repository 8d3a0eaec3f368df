/*
 * Lists three greenDAO columns with ordinals 0 to 2: the Long key Id on "_id", then the String
 * columns Sortiment and Popis.
 */
package sk.belvifen.casnik.v6.dao;

import de.greenrobot.dao.Property;

/**
 * Property descriptors of the entity's columns.
 */
public class SortimentyDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Sortiment = new Property(1, String.class, "sortiment", false, "SORTIMENT");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
}
