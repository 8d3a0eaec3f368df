/*
 * Maps nineteen fields to SQLite columns as greenDAO Property constants, with the Long id as
 * primary key in column _id. Besides the local id, the rows carry several other Long id columns,
 * quantities and prices as Double, and koef and zlava values as Float. Ordinals run 0 to 18 in
 * column order.
 */
package sk.belvifen.casnik.v9.dao;

import de.greenrobot.dao.Property;

public class UctyPohybyDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    /**
     * Ucet_id, Master_id, Server_id, Server_ucet_id and Fk_plu are plain Long columns, and nothing
     * here declares them as relations.
     */
    public static final Property Ucet_id = new Property(1, Long.class, "ucet_id", false, "ucet_id");
    public static final Property Master_id = new Property(2, Long.class, "master_id", false, "master_id");
    public static final Property Server_id = new Property(3, Long.class, "server_id", false, "server_id");
    public static final Property Server_ucet_id = new Property(4, Long.class, "server_ucet_id", false, "server_ucet_id");
    public static final Property Porcislo = new Property(5, Integer.class, "porcislo", false, "PORCISLO");
    public static final Property Fk_plu = new Property(6, Long.class, "fk_plu", false, "fk_plu");
    public static final Property Nazov = new Property(7, String.class, "nazov", false, "NAZOV");
    public static final Property Pocet = new Property(8, Double.class, "pocet", false, "POCET");
    public static final Property Mj = new Property(9, String.class, "mj", false, "MJ");
    public static final Property Cenamj = new Property(10, Double.class, "cenamj", false, "CENAMJ");
    public static final Property Cenaspolu = new Property(11, Double.class, "cenaspolu", false, "CENASPOLU");
    /**
     * Boxed Integer, so the state value may be null.
     */
    public static final Property Stav_polozky = new Property(12, Integer.class, "stav_polozky", false, "stav_polozky");
    public static final Property Koef_typ = new Property(13, String.class, "koef_typ", false, "koef_typ");
    public static final Property Koef_nazov = new Property(14, String.class, "koef_nazov", false, "koef_nazov");
    /**
     * This one and the next two use Float, so they carry less precision than the Double price
     * columns.
     */
    public static final Property Koef_mnozstvo = new Property(15, Float.class, "koef_mnozstvo", false, "koef_mnozstvo");
    public static final Property Koef_ceny = new Property(16, Float.class, "koef_ceny", false, "koef_ceny");
    public static final Property Zlava_hodnota = new Property(17, Float.class, "zlava_hodnota", false, "zlava_hodnota");
    public static final Property Zlava_typ = new Property(18, String.class, "zlava_typ", false, "zlava_typ");
}
