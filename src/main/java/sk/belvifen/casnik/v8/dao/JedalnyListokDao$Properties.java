/*
 * Maps four fields to SQLite columns as greenDAO Property constants, with ordinals 0 to 3 and the
 * Long id as primary key in column _id.
 */
package sk.belvifen.casnik.v8.dao;

import de.greenrobot.dao.Property;

public class JedalnyListokDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public static final Property Kod = new Property(2, String.class, "kod", false, "KOD");
    /**
     * Declared with primitive int, not a boxed type.
     */
    public static final Property Pocet = new Property(3, int.class, "pocet", false, "POCET");
}
