/*
 * Lists greenDAO Property descriptors for nine columns. Each one ties an entity field name and a
 * Java type to its SQL column, so queries can refer to a column through a constant.
 */
package sk.belvifen.casnik.v4.dao;

import de.greenrobot.dao.Property;

public class CennikRestDao$Properties {
    /**
     * Id is the only primary key and maps to the _id column. Ordinals 0 to 8 give each column's
     * position, so they must stay unique and unchanged.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Plu = new Property(1, Long.class, "plu", false, "PLU");
    public static final Property Nazov = new Property(2, String.class, "nazov", false, "NAZOV");
    public static final Property Nazov_ascii = new Property(3, String.class, "nazov_ascii", false, "nazov_ascii");
    public static final Property Mj = new Property(4, String.class, "mj", false, "MJ");
    public static final Property Cena = new Property(5, Double.class, "cena", false, "CENA");
    public static final Property Sortiment = new Property(6, String.class, "sortiment", false, "SORTIMENT");
    public static final Property Popisnapolozka = new Property(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
    public static final Property Popistextid = new Property(8, Long.class, "popistextid", false, "POPISTEXTID");
  }
