/*
 * Describes six greenDAO columns keyed by _id at ordinal 0, with ordinals running to 5 in
 * declaration order.
 */
package sk.belvifen.casnik.v4.dao;

import de.greenrobot.dao.Property;

public class UzivKlavesniceDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public static final Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    /**
     * The camel-case fields pocetX and pocetY map to POCET_X and POCET_Y. A raw SQL query must use
     * the underscored column form, not the field name.
     */
    public static final Property PocetX = new Property(3, Integer.class, "pocetX", false, "POCET_X");
    public static final Property PocetY = new Property(4, Integer.class, "pocetY", false, "POCET_Y");
    public static final Property Klavesy = new Property(5, String.class, "klavesy", false, "KLAVESY");
  }
