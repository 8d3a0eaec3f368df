package sk.belvifen.casnik.v9.dao;

import java.util.Date;

import persistence.QueryProperty;

/**
 * Column descriptors with ordinals 0 to 7; "_id" is the local key and server_id is a separate,
 * non-key column.
 */
public class UctyDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Server_id = new QueryProperty(1, Long.class, "server_id", false, "server_id");
    /**
     * This is the only date-typed column among these tables.
     */
    public static final QueryProperty Vytvorenie = new QueryProperty(2, Date.class, "vytvorenie", false, "VYTVORENIE");
    public static final QueryProperty Kodstola = new QueryProperty(3, String.class, "kodstola", false, "KODSTOLA");
    public static final QueryProperty Poznamka = new QueryProperty(4, String.class, "poznamka", false, "POZNAMKA");
    public static final QueryProperty Cenasdph = new QueryProperty(5, Double.class, "cenasdph", false, "CENASDPH");
    /**
     * Lowercase column names here and on the next line must be kept exactly as written.
     */
    public static final QueryProperty Stav_uctu = new QueryProperty(6, Integer.class, "stav_uctu", false, "stav_uctu");
    public static final QueryProperty Casnik_id = new QueryProperty(7, Long.class, "casnik_id", false, "casnik_id");
}
