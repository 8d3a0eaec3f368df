package sk.belvifen.casnik.v11.dao;

import java.util.Date;

import w4.QueryProperty;

/**
 * Positions run 0 to 10. Only Id is flagged true. Several column names are lower case and must
 * match exactly.
 */
public class UctyDao$Properties {
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Server_id = new QueryProperty(1, Long.class, "server_id", false, "server_id");
    /**
     * This is a java.util.Date value. The shown code does not state how it is stored in the
     * column.
     */
    public final static QueryProperty Vytvorenie = new QueryProperty(2, Date.class, "vytvorenie", false, "VYTVORENIE");
    public final static QueryProperty Kodstola = new QueryProperty(3, String.class, "kodstola", false, "KODSTOLA");
    public final static QueryProperty Poznamka = new QueryProperty(4, String.class, "poznamka", false, "POZNAMKA");
    public final static QueryProperty Cenasdph = new QueryProperty(5, Double.class, "cenasdph", false, "CENASDPH");
    public final static QueryProperty Stav_uctu = new QueryProperty(6, Integer.class, "stav_uctu", false, "stav_uctu");
    public final static QueryProperty Casnik_id = new QueryProperty(7, Long.class, "casnik_id", false, "casnik_id");
    public final static QueryProperty Firma_id = new QueryProperty(8, Long.class, "firma_id", false, "firma_id");
    /**
     * Primitive boolean, so this can never be null, unlike the boxed Long in Firma_id above.
     */
    public final static QueryProperty Firma_id_changed = new QueryProperty(9, boolean.class, "firma_id_changed", false, "firma_id_changed");
    /**
     * The property is camel case but the column is "sposob_uhrady". Queries use the column string,
     * not the property name.
     */
    public final static QueryProperty SposobUhrady = new QueryProperty(10, String.class, "sposobUhrady", false, "sposob_uhrady");
}
