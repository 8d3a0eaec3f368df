/*
 * Maps the id, KOD and POPIS columns of the JedalnyListokKody table to greenDAO Property
 * constants, with id as the primary key.
 */
package sk.belvifen.casnik.v10.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity 'JedalnyListokKody'.<br/>
 */
public class JedalnyListokKodyDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
}
