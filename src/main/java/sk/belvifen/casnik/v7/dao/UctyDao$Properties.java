package sk.belvifen.casnik.v7.dao;

import java.util.Date;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class UctyDao$Properties {
    /**
     * Ordinals 0 to 7 are positional. Only Id is the key; Server_id is a separate, unflagged Long.
     */
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Server_id = new QueryProperty(1, Long.class, "server_id", false, "server_id");
    /**
     * This is the only java.util.Date property shown, and it is the reason this file imports Date.
     */
    public final static QueryProperty Vytvorenie = new QueryProperty(2, Date.class, "vytvorenie", false, "VYTVORENIE");
    public final static QueryProperty Kodstola = new QueryProperty(3, String.class, "kodstola", false, "KODSTOLA");
    public final static QueryProperty Poznamka = new QueryProperty(4, String.class, "poznamka", false, "POZNAMKA");
    public final static QueryProperty Cenasdph = new QueryProperty(5, Double.class, "cenasdph", false, "CENASDPH");
    /**
     * The Integer column names server_id, stav_uctu and casnik_id are lowercase, unlike the
     * uppercase ones beside them.
     */
    public final static QueryProperty Stav_uctu = new QueryProperty(6, Integer.class, "stav_uctu", false, "stav_uctu");
    public final static QueryProperty Casnik_id = new QueryProperty(7, Long.class, "casnik_id", false, "casnik_id");
}
