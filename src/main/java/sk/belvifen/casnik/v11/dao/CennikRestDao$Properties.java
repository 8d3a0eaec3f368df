/*
 * Lists greenDAO Property constants for an eleven-column table, ordinals 0 to 10. Id is the only
 * primary key and maps to the _id column that Android cursor adapters expect.
 */
package sk.belvifen.casnik.v11.dao;

import de.greenrobot.dao.Property;

public class CennikRestDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public final static Property Nazov = new Property(2, String.class, "nazov", false, "NAZOV");
    public final static Property Nazov_ascii = new Property(3, String.class, "nazov_ascii", false, "nazov_ascii");
    public final static Property Mj = new Property(4, String.class, "mj", false, "MJ");
    public final static Property Cena = new Property(5, Double.class, "cena", false, "CENA");
    public final static Property Sortiment = new Property(6, String.class, "sortiment", false, "SORTIMENT");
    public final static Property Popisnapolozka = new Property(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
    public final static Property Popistextid = new Property(8, Long.class, "popistextid", false, "POPISTEXTID");
    public final static Property Ulozenie = new Property(9, String.class, "ulozenie", false, "ULOZENIE");
    /**
     * Zaporne is declared with primitive boolean.class while Popisnapolozka uses boxed
     * Boolean.class, so the two flag columns record different types; keep each one matching its
     * entity field type when editing.
     */
    public final static Property Zaporne = new Property(10, boolean.class, "zaporne", false, "ZAPORNE");
}
