package sk.belvifen.casnik.v3.dao;

import java.util.Date;

import w4.g_2;

/**
 * Column properties of UctyDao.<br/>
 * Can be used for referencing column names.
 **/
public class UctyDao$Properties {
	/**
	 * The indices run 0 to 7 with no gaps. Only Id passes true as the fourth argument.
	 */
	public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
	public final static g_2 Server_id = new g_2(1, Long.class, "server_id", false, "server_id");
	/**
	 * Vytvorenie is the only entry in this class typed as java.util.Date.
	 */
	public final static g_2 Vytvorenie = new g_2(2, Date.class, "vytvorenie", false, "VYTVORENIE");
	public final static g_2 Kodstola = new g_2(3, String.class, "kodstola", false, "KODSTOLA");
	public final static g_2 Poznamka = new g_2(4, String.class, "poznamka", false, "POZNAMKA");
	public final static g_2 Cenasdph = new g_2(5, Double.class, "cenasdph", false, "CENASDPH");
	public final static g_2 Stav_uctu = new g_2(6, Integer.class, "stav_uctu", false,
			"stav_uctu");
	/**
	 * Casnik_id takes index 7, right after Stav_uctu, so the earlier indices keep their positions.
	 */
	public final static g_2 Casnik_id = new g_2(7, Long.class, "casnik_id", false, "casnik_id");
};
