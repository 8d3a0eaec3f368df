/*
 * Lists eleven greenDAO columns with ordinals 0 to 10 for building queries. Id on "_id" is the
 * only primary key. Most of the other columns are String.
 */
package sk.belvifen.casnik.v6.dao;

import de.greenrobot.dao.Property;

/**
 * Property descriptors of the entity's columns.
 */
public class UctyKodyDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Kodstola = new Property(1, String.class, "kodstola", false, "KODSTOLA");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    public final static Property Priestor = new Property(3, String.class, "priestor", false, "PRIESTOR");
    public final static Property Castpriestoru = new Property(4, String.class, "castpriestoru", false, "CASTPRIESTORU");
    public final static Property Farba = new Property(5, String.class, "farba", false, "FARBA");
    /**
     * Poziciax, Poziciay, Velkostx and Velkosty are declared String, so these position and size
     * values reach entity code as text and need parsing before any arithmetic.
     */
    public final static Property Poziciax = new Property(6, String.class, "poziciax", false, "POZICIAX");
    public final static Property Poziciay = new Property(7, String.class, "poziciay", false, "POZICIAY");
    public final static Property Velkostx = new Property(8, String.class, "velkostx", false, "VELKOSTX");
    public final static Property Velkosty = new Property(9, String.class, "velkosty", false, "VELKOSTY");
    /**
     * Tvar has the last ordinal, 10, and is the only Integer column here.
     */
    public final static Property Tvar = new Property(10, Integer.class, "tvar", false, "TVAR");
}
