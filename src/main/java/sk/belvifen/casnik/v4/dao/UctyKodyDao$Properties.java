/*
 * Describes eleven greenDAO columns keyed by _id, with ordinals 0 to 10 in declaration order.
 * Apart from the Integer tvar, every non-key column is a String.
 */
package sk.belvifen.casnik.v4.dao;

import de.greenrobot.dao.Property;

public class UctyKodyDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Kodstola = new Property(1, String.class, "kodstola", false, "KODSTOLA");
    public static final Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    public static final Property Priestor = new Property(3, String.class, "priestor", false, "PRIESTOR");
    public static final Property Castpriestoru = new Property(4, String.class, "castpriestoru", false, "CASTPRIESTORU");
    public static final Property Farba = new Property(5, String.class, "farba", false, "FARBA");
    /**
     * Poziciax, poziciay, velkostx and velkosty are typed String rather than a numeric type, so
     * values read through these properties arrive as text.
     */
    public static final Property Poziciax = new Property(6, String.class, "poziciax", false, "POZICIAX");
    public static final Property Poziciay = new Property(7, String.class, "poziciay", false, "POZICIAY");
    public static final Property Velkostx = new Property(8, String.class, "velkostx", false, "VELKOSTX");
    public static final Property Velkosty = new Property(9, String.class, "velkosty", false, "VELKOSTY");
    /**
     * Tvar at ordinal 10 is the last column and the only one typed Integer.
     */
    public static final Property Tvar = new Property(10, Integer.class, "tvar", false, "TVAR");
  }
