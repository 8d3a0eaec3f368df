/*
 * Maps three fields to SQLite for greenDAO queries: a Long primary key stored as _id and two text
 * columns.
 */
package sk.belvifen.casnik.v9.dao;

import de.greenrobot.dao.Property;

public class JedalnyListokKodyDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public static final Property Popis = new Property(2, String.class, "popis", false, "POPIS");
}
