package sk.belvifen.casnik.v3.dao;

import w4.g_2;

/**
 * Column properties of UctyPohybyDao.<br/>
 * Can be used for referencing column names.
 **/
public class UctyPohybyDao$Properties {
	/**
	 * The indices run 0 to 18 with no gaps, so a new entry belongs at 19. Only Id passes true as
	 * the fourth argument.
	 */
	public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
	/**
	 * Every entry whose last argument is lower case, like this one, keeps the same spelling as its
	 * third argument.
	 */
	public final static g_2 Ucet_id = new g_2(1, Long.class, "ucet_id", false, "ucet_id");
	public final static g_2 Master_id = new g_2(2, Long.class, "master_id", false, "master_id");
	public final static g_2 Server_id = new g_2(3, Long.class, "server_id", false, "server_id");
	public final static g_2 Server_ucet_id = new g_2(4, Long.class, "server_ucet_id", false,
			"server_ucet_id");
	public final static g_2 Porcislo = new g_2(5, Integer.class, "porcislo", false, "PORCISLO");
	public final static g_2 Fk_plu = new g_2(6, Long.class, "fk_plu", false, "fk_plu");
	public final static g_2 Nazov = new g_2(7, String.class, "nazov", false, "NAZOV");
	/**
	 * Pocet, Cenamj and Cenaspolu are Double, while the Koef and Zlava numeric entries are Float.
	 */
	public final static g_2 Pocet = new g_2(8, Double.class, "pocet", false, "POCET");
	public final static g_2 Mj = new g_2(9, String.class, "mj", false, "MJ");
	public final static g_2 Cenamj = new g_2(10, Double.class, "cenamj", false, "CENAMJ");
	public final static g_2 Cenaspolu = new g_2(11, Double.class, "cenaspolu", false, "CENASPOLU");
	public final static g_2 Stav_polozky = new g_2(12, Integer.class, "stav_polozky", false,
			"stav_polozky");
	public final static g_2 Koef_typ = new g_2(13, String.class, "koef_typ", false, "koef_typ");
	public final static g_2 Koef_nazov = new g_2(14, String.class, "koef_nazov", false,
			"koef_nazov");
	/**
	 * Koef_mnozstvo, Koef_ceny and Zlava_hodnota at indices 15 to 17 are the Float entries.
	 */
	public final static g_2 Koef_mnozstvo = new g_2(15, Float.class, "koef_mnozstvo", false,
			"koef_mnozstvo");
	public final static g_2 Koef_ceny = new g_2(16, Float.class, "koef_ceny", false, "koef_ceny");
	public final static g_2 Zlava_hodnota = new g_2(17, Float.class, "zlava_hodnota", false,
			"zlava_hodnota");
	/**
	 * Index 18 is the last one.
	 */
	public final static g_2 Zlava_typ = new g_2(18, String.class, "zlava_typ", false, "zlava_typ");
};
