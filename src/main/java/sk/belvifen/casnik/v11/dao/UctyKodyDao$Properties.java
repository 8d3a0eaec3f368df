package sk.belvifen.casnik.v11.dao;

import w4.QueryProperty;

/**
 * Positions run 0 to 10. Only Id is flagged true.
 */
public class UctyKodyDao$Properties {
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Kodstola = new QueryProperty(1, String.class, "kodstola", false, "KODSTOLA");
    public final static QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    public final static QueryProperty Priestor = new QueryProperty(3, String.class, "priestor", false, "PRIESTOR");
    public final static QueryProperty Castpriestoru = new QueryProperty(4, String.class, "castpriestoru", false, "CASTPRIESTORU");
    public final static QueryProperty Farba = new QueryProperty(5, String.class, "farba", false, "FARBA");
    /**
     * The position and size entries from here to Velkosty are Strings, not numbers. Any numeric
     * ordering or arithmetic needs a conversion first.
     */
    public final static QueryProperty Poziciax = new QueryProperty(6, String.class, "poziciax", false, "POZICIAX");
    public final static QueryProperty Poziciay = new QueryProperty(7, String.class, "poziciay", false, "POZICIAY");
    public final static QueryProperty Velkostx = new QueryProperty(8, String.class, "velkostx", false, "VELKOSTX");
    public final static QueryProperty Velkosty = new QueryProperty(9, String.class, "velkosty", false, "VELKOSTY");
    /**
     * Tvar is the only Integer in this class. Being boxed, it can be null.
     */
    public final static QueryProperty Tvar = new QueryProperty(10, Integer.class, "tvar", false, "TVAR");
}
