/*
 * Gives greenDAO Property constants for a six-column table, ordinals 0 to 5, keyed by a Long Id on
 * _id.
 */
package sk.belvifen.casnik.v11.dao;

import de.greenrobot.dao.Property;

public class UzivKlavesniceDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    /**
     * PocetX and PocetY map to POCET_X and POCET_Y, so each column name differs from its property
     * name by an underscore; queries should use these constants.
     */
    public final static Property PocetX = new Property(3, Integer.class, "pocetX", false, "POCET_X");
    public final static Property PocetY = new Property(4, Integer.class, "pocetY", false, "POCET_Y");
    public final static Property Klavesy = new Property(5, String.class, "klavesy", false, "KLAVESY");
}
