/*
 * Maps seven columns of a greenDAO table to Property constants, ordinals 0 to 6, keyed by a Long
 * Id on _id.
 */
package sk.belvifen.casnik.v11.dao;

import de.greenrobot.dao.Property;

public class JedalnyListokDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public final static Property Kod = new Property(2, String.class, "kod", false, "KOD");
    /**
     * Pocet, Oddelovace and Cena use the primitive int and double classes while Id and Plu use
     * boxed Long, so the declared types are mixed and each must match its entity field.
     */
    public final static Property Pocet = new Property(3, int.class, "pocet", false, "POCET");
    public final static Property Oddelovace = new Property(4, int.class, "oddelovace", false, "ODDELOVACE");
    public final static Property Cena = new Property(5, double.class, "cena", false, "CENA");
    public final static Property Sklad = new Property(6, String.class, "sklad", false, "SKLAD");
}
