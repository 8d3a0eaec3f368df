/*
 * Maps the six columns of the JedalnyListok table to greenDAO Property constants with ordinals 0
 * to 5.
 */
package sk.belvifen.casnik.v10.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity 'JedalnyListok'.<br/>
 */
public class JedalnyListokDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public final static Property Kod = new Property(2, String.class, "kod", false, "KOD");
    /**
     * Pocet, Oddelovace and Cena use the primitive int and double types, so these entity fields
     * cannot hold null.
     */
    public final static Property Pocet = new Property(3, int.class, "pocet", false, "POCET");
    public final static Property Oddelovace = new Property(4, int.class, "oddelovace", false, "ODDELOVACE");
    public final static Property Cena = new Property(5, double.class, "cena", false, "CENA");
}
