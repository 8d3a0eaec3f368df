package sk.belvifen.casnik.v4.dao;

import java.util.Date;

import database.QueryProperty;

/**
 * Indexes 0 to 7. Id is flagged true and is separate from Server_id, which is also a Long.
 */
public class UctyDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Server_id = new QueryProperty(1, Long.class, "server_id", false, "server_id");
    /**
     * This is the only java.util.Date entry in the package.
     */
    public static final QueryProperty Vytvorenie = new QueryProperty(2, Date.class, "vytvorenie", false, "VYTVORENIE");
    public static final QueryProperty Kodstola = new QueryProperty(3, String.class, "kodstola", false, "KODSTOLA");
    public static final QueryProperty Poznamka = new QueryProperty(4, String.class, "poznamka", false, "POZNAMKA");
    public static final QueryProperty Cenasdph = new QueryProperty(5, Double.class, "cenasdph", false, "CENASDPH");
    /**
     * The type is Integer, and the column name is lower case, as written.
     */
    public static final QueryProperty Stav_uctu = new QueryProperty(6, Integer.class, "stav_uctu", false, "stav_uctu");
    public static final QueryProperty Casnik_id = new QueryProperty(7, Long.class, "casnik_id", false, "casnik_id");
  }
