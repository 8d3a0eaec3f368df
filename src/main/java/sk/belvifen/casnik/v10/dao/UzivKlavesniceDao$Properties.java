/*
 * Maps the six columns of the UzivKlavesnice table, ordinals 0 to 5, to greenDAO Property
 * constants.
 */
package sk.belvifen.casnik.v10.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity 'UzivKlavesnice'.<br/>
 */
public class UzivKlavesniceDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    /**
     * The field name pocetX maps to the column POCET_X, because the column name splits camel case
     * with an underscore. SQL written by hand must therefore use POCET_X, and the same holds for
     * pocetY.
     */
    public final static Property PocetX = new Property(3, Integer.class, "pocetX", false, "POCET_X");
    public final static Property PocetY = new Property(4, Integer.class, "pocetY", false, "POCET_Y");
    public final static Property Klavesy = new Property(5, String.class, "klavesy", false, "KLAVESY");
}
