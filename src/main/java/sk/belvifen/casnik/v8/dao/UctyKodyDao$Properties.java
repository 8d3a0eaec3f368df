package sk.belvifen.casnik.v8.dao;

import persistence.QueryProperty;

/**
 * Column descriptors with ordinals 0 to 10. The position and size columns are typed as String, not
 * as numbers.
 */
public class UctyKodyDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Kodstola = new QueryProperty(1, String.class, "kodstola", false, "KODSTOLA");
    public static final QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    public static final QueryProperty Priestor = new QueryProperty(3, String.class, "priestor", false, "PRIESTOR");
    public static final QueryProperty Castpriestoru = new QueryProperty(4, String.class, "castpriestoru", false, "CASTPRIESTORU");
    public static final QueryProperty Farba = new QueryProperty(5, String.class, "farba", false, "FARBA");
    public static final QueryProperty Poziciax = new QueryProperty(6, String.class, "poziciax", false, "POZICIAX");
    public static final QueryProperty Poziciay = new QueryProperty(7, String.class, "poziciay", false, "POZICIAY");
    public static final QueryProperty Velkostx = new QueryProperty(8, String.class, "velkostx", false, "VELKOSTX");
    public static final QueryProperty Velkosty = new QueryProperty(9, String.class, "velkosty", false, "VELKOSTY");
    /**
     * This is the only numeric column in the table apart from the key.
     */
    public static final QueryProperty Tvar = new QueryProperty(10, Integer.class, "tvar", false, "TVAR");
}
