/*
 * Static greenDAO column descriptors for a nineteen-column line-item table. It holds local and
 * server keys, references to an owning row and a master row, a sequence number, item data,
 * quantities and prices, a state, coefficient fields and discount fields.
 */
package sk.belvifen.casnik.v3.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of UctyPohybyDao.<br/>
 * Can be used for referencing column names.
 **/
public class UctyPohybyDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	/**
	 * Ucet_id and Master_id are ordinary Long columns; no relation is declared for them here.
	 */
	public final static Property Ucet_id = new Property(1, Long.class, "ucet_id", false, "ucet_id");
	public final static Property Master_id = new Property(2, Long.class, "master_id", false, "master_id");
	public final static Property Server_id = new Property(3, Long.class, "server_id", false, "server_id");
	public final static Property Server_ucet_id = new Property(4, Long.class, "server_ucet_id", false,
			"server_ucet_id");
	public final static Property Porcislo = new Property(5, Integer.class, "porcislo", false, "PORCISLO");
	public final static Property Fk_plu = new Property(6, Long.class, "fk_plu", false, "fk_plu");
	public final static Property Nazov = new Property(7, String.class, "nazov", false, "NAZOV");
	/**
	 * Quantity and both prices use Double, but the coefficient and discount values below use
	 * Float, so combining them in arithmetic widens to double.
	 */
	public final static Property Pocet = new Property(8, Double.class, "pocet", false, "POCET");
	public final static Property Mj = new Property(9, String.class, "mj", false, "MJ");
	public final static Property Cenamj = new Property(10, Double.class, "cenamj", false, "CENAMJ");
	public final static Property Cenaspolu = new Property(11, Double.class, "cenaspolu", false, "CENASPOLU");
	public final static Property Stav_polozky = new Property(12, Integer.class, "stav_polozky", false,
			"stav_polozky");
	/**
	 * These columns keep lowercase names equal to their field names, which SQLite matches without
	 * regard to case.
	 */
	public final static Property Koef_typ = new Property(13, String.class, "koef_typ", false, "koef_typ");
	public final static Property Koef_nazov = new Property(14, String.class, "koef_nazov", false,
			"koef_nazov");
	public final static Property Koef_mnozstvo = new Property(15, Float.class, "koef_mnozstvo", false,
			"koef_mnozstvo");
	public final static Property Koef_ceny = new Property(16, Float.class, "koef_ceny", false, "koef_ceny");
	public final static Property Zlava_hodnota = new Property(17, Float.class, "zlava_hodnota", false,
			"zlava_hodnota");
	public final static Property Zlava_typ = new Property(18, String.class, "zlava_typ", false, "zlava_typ");
};
