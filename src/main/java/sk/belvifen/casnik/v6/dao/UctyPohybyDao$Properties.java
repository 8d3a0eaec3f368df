package sk.belvifen.casnik.v6.dao;

import persistence.QueryProperty;

/**
 * Property descriptors of the entity's columns.
 */
public class UctyPohybyDao$Properties {
    /**
     * Ordinals run 0 to 18 with no gaps; a new column must take ordinal 19 so the existing ones
     * keep their positions. Only Id is flagged as a key.
     */
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    /**
     * The four id columns on this and the next three lines are plain Longs, and none of them is
     * marked as a key.
     */
    public final static QueryProperty Ucet_id = new QueryProperty(1, Long.class, "ucet_id", false, "ucet_id");
    public final static QueryProperty Master_id = new QueryProperty(2, Long.class, "master_id", false, "master_id");
    public final static QueryProperty Server_id = new QueryProperty(3, Long.class, "server_id", false, "server_id");
    public final static QueryProperty Server_ucet_id = new QueryProperty(4, Long.class, "server_ucet_id", false, "server_ucet_id");
    public final static QueryProperty Porcislo = new QueryProperty(5, Integer.class, "porcislo", false, "PORCISLO");
    public final static QueryProperty Fk_plu = new QueryProperty(6, Long.class, "fk_plu", false, "fk_plu");
    public final static QueryProperty Nazov = new QueryProperty(7, String.class, "nazov", false, "NAZOV");
    /**
     * Pocet and the two price columns are Double, while the koef and zlava values below are Float,
     * so the two groups differ in precision.
     */
    public final static QueryProperty Pocet = new QueryProperty(8, Double.class, "pocet", false, "POCET");
    public final static QueryProperty Mj = new QueryProperty(9, String.class, "mj", false, "MJ");
    public final static QueryProperty Cenamj = new QueryProperty(10, Double.class, "cenamj", false, "CENAMJ");
    public final static QueryProperty Cenaspolu = new QueryProperty(11, Double.class, "cenaspolu", false, "CENASPOLU");
    /**
     * The lowercase column names from here on must be written exactly as they appear in queries.
     */
    public final static QueryProperty Stav_polozky = new QueryProperty(12, Integer.class, "stav_polozky", false, "stav_polozky");
    public final static QueryProperty Koef_typ = new QueryProperty(13, String.class, "koef_typ", false, "koef_typ");
    public final static QueryProperty Koef_nazov = new QueryProperty(14, String.class, "koef_nazov", false, "koef_nazov");
    public final static QueryProperty Koef_mnozstvo = new QueryProperty(15, Float.class, "koef_mnozstvo", false, "koef_mnozstvo");
    public final static QueryProperty Koef_ceny = new QueryProperty(16, Float.class, "koef_ceny", false, "koef_ceny");
    public final static QueryProperty Zlava_hodnota = new QueryProperty(17, Float.class, "zlava_hodnota", false, "zlava_hodnota");
    public final static QueryProperty Zlava_typ = new QueryProperty(18, String.class, "zlava_typ", false, "zlava_typ");
}
