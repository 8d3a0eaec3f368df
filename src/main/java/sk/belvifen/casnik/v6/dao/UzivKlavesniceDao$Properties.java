/*
 * Lists six greenDAO columns with ordinals 0 to 5 for building queries, with the Long primary key
 * Id on "_id".
 */
package sk.belvifen.casnik.v6.dao;

import de.greenrobot.dao.Property;

/**
 * Property descriptors of the entity's columns.
 */
public class UzivKlavesniceDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    /**
     * The field pocetX maps to the column "POCET_X", so the SQL name and the Java name differ
     * beyond casing. PocetY follows the same pattern.
     */
    public final static Property PocetX = new Property(3, Integer.class, "pocetX", false, "POCET_X");
    public final static Property PocetY = new Property(4, Integer.class, "pocetY", false, "POCET_Y");
    /**
     * Klavesy is a single String column.
     */
    public final static Property Klavesy = new Property(5, String.class, "klavesy", false, "KLAVESY");
}
