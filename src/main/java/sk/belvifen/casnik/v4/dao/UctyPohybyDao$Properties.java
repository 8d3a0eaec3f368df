package sk.belvifen.casnik.v4.dao;

import database.QueryProperty;

/**
 * Indexes 0 to 18, consecutive. Id is flagged true. There are several other Long ids (Ucet_id,
 * Master_id, Server_id, Server_ucet_id, Fk_plu), and only Id carries the true flag.
 */
public class UctyPohybyDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Ucet_id = new QueryProperty(1, Long.class, "ucet_id", false, "ucet_id");
    public static final QueryProperty Master_id = new QueryProperty(2, Long.class, "master_id", false, "master_id");
    public static final QueryProperty Server_id = new QueryProperty(3, Long.class, "server_id", false, "server_id");
    public static final QueryProperty Server_ucet_id = new QueryProperty(4, Long.class, "server_ucet_id", false, "server_ucet_id");
    public static final QueryProperty Porcislo = new QueryProperty(5, Integer.class, "porcislo", false, "PORCISLO");
    public static final QueryProperty Fk_plu = new QueryProperty(6, Long.class, "fk_plu", false, "fk_plu");
    public static final QueryProperty Nazov = new QueryProperty(7, String.class, "nazov", false, "NAZOV");
    public static final QueryProperty Pocet = new QueryProperty(8, Double.class, "pocet", false, "POCET");
    public static final QueryProperty Mj = new QueryProperty(9, String.class, "mj", false, "MJ");
    /**
     * Cenamj and Cenaspolu are Double, while the coefficient and discount values below are Float.
     * Mixing the two types can change rounding.
     */
    public static final QueryProperty Cenamj = new QueryProperty(10, Double.class, "cenamj", false, "CENAMJ");
    public static final QueryProperty Cenaspolu = new QueryProperty(11, Double.class, "cenaspolu", false, "CENASPOLU");
    public static final QueryProperty Stav_polozky = new QueryProperty(12, Integer.class, "stav_polozky", false, "stav_polozky");
    public static final QueryProperty Koef_typ = new QueryProperty(13, String.class, "koef_typ", false, "koef_typ");
    public static final QueryProperty Koef_nazov = new QueryProperty(14, String.class, "koef_nazov", false, "koef_nazov");
    /**
     * Float, not Double, with a lower-case column name as written.
     */
    public static final QueryProperty Koef_mnozstvo = new QueryProperty(15, Float.class, "koef_mnozstvo", false, "koef_mnozstvo");
    public static final QueryProperty Koef_ceny = new QueryProperty(16, Float.class, "koef_ceny", false, "koef_ceny");
    public static final QueryProperty Zlava_hodnota = new QueryProperty(17, Float.class, "zlava_hodnota", false, "zlava_hodnota");
    public static final QueryProperty Zlava_typ = new QueryProperty(18, String.class, "zlava_typ", false, "zlava_typ");
  }
