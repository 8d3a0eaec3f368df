/*
 * Maps the id, SORTIMENT and POPIS columns of the Sortimenty table to greenDAO Property constants,
 * with id as the primary key.
 */
package sk.belvifen.casnik.v10.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity 'Sortimenty'.<br/>
 */
public class SortimentyDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Sortiment = new Property(1, String.class, "sortiment", false, "SORTIMENT");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
}
