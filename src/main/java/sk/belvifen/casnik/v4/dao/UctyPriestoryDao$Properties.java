/*
 * Describes five greenDAO columns keyed by _id at ordinal 0. Kodpriestoru, popis, farba and
 * casnici follow at ordinals 1 to 4, all as String columns with uppercase SQL names.
 */
package sk.belvifen.casnik.v4.dao;

import de.greenrobot.dao.Property;

public class UctyPriestoryDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Kodpriestoru = new Property(1, String.class, "kodpriestoru", false, "KODPRIESTORU");
    public static final Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    public static final Property Farba = new Property(3, String.class, "farba", false, "FARBA");
    public static final Property Casnici = new Property(4, String.class, "casnici", false, "CASNICI");
  }
