/*
 * Holds greenDAO Property constants for a three-column table: a Long Id as primary key on _id,
 * then the String columns SORTIMENT and POPIS, with ordinals 0 to 2 in column order.
 */
package sk.belvifen.casnik.v11.dao;

import de.greenrobot.dao.Property;

public class SortimentyDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Sortiment = new Property(1, String.class, "sortiment", false, "SORTIMENT");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
}
