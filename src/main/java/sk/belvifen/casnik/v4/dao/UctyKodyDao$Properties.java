package sk.belvifen.casnik.v4.dao;

import database.QueryProperty;

/**
 * Indexes 0 to 10. Id is flagged true.
 */
public class UctyKodyDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Kodstola = new QueryProperty(1, String.class, "kodstola", false, "KODSTOLA");
    public static final QueryProperty Popis = new QueryProperty(2, String.class, "popis", false, "POPIS");
    public static final QueryProperty Priestor = new QueryProperty(3, String.class, "priestor", false, "PRIESTOR");
    public static final QueryProperty Castpriestoru = new QueryProperty(4, String.class, "castpriestoru", false, "CASTPRIESTORU");
    public static final QueryProperty Farba = new QueryProperty(5, String.class, "farba", false, "FARBA");
    /**
     * Positions and sizes are declared as String, not numbers. Code reading them must convert them
     * itself.
     */
    public static final QueryProperty Poziciax = new QueryProperty(6, String.class, "poziciax", false, "POZICIAX");
    public static final QueryProperty Poziciay = new QueryProperty(7, String.class, "poziciay", false, "POZICIAY");
    public static final QueryProperty Velkostx = new QueryProperty(8, String.class, "velkostx", false, "VELKOSTX");
    public static final QueryProperty Velkosty = new QueryProperty(9, String.class, "velkosty", false, "VELKOSTY");
    /**
     * Tvar is the only Integer in this table.
     */
    public static final QueryProperty Tvar = new QueryProperty(10, Integer.class, "tvar", false, "TVAR");
  }
