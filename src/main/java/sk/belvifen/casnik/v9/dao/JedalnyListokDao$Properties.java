/*
 * Maps six fields to SQLite columns as greenDAO Property constants, with ordinals 0 to 5 and the
 * Long id as primary key in column _id.
 */
package sk.belvifen.casnik.v9.dao;

import de.greenrobot.dao.Property;

public class JedalnyListokDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public static final Property Kod = new Property(2, String.class, "kod", false, "KOD");
    /**
     * This property and the next two use primitive int and double rather than boxed types.
     */
    public static final Property Pocet = new Property(3, int.class, "pocet", false, "POCET");
    public static final Property Oddelovace = new Property(4, int.class, "oddelovace", false, "ODDELOVACE");
    public static final Property Cena = new Property(5, double.class, "cena", false, "CENA");
}
