package sk.belvifen.casnik.v2.dao;

import w4.g_2;

/**
 * Column properties of CennikRestDao.<br/>
 * Can be used for referencing column names.
 **/
public class CennikRestDao$Properties {
	/**
	 * The first arguments here run 0 to 7 in declaration order with no gaps. Keep that sequence
	 * when adding or removing entries. Id is the only entry passing true as the fourth argument.
	 */
	public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
	public final static g_2 Plu = new g_2(1, Long.class, "plu", false, "PLU");
	public final static g_2 Nazov = new g_2(2, String.class, "nazov", false, "NAZOV");
	/**
	 * The last argument is lower case here, while the neighbouring entries use upper case.
	 */
	public final static g_2 Nazov_ascii = new g_2(3, String.class, "nazov_ascii", false,
			"nazov_ascii");
	public final static g_2 Mj = new g_2(4, String.class, "mj", false, "MJ");
	public final static g_2 Cena = new g_2(5, Double.class, "cena", false, "CENA");
	public final static g_2 Sortiment = new g_2(6, String.class, "sortiment", false, "SORTIMENT");
	/**
	 * Popisnapolozka is the only Boolean entry in this class.
	 */
	public final static g_2 Popisnapolozka = new g_2(7, Boolean.class, "popisnapolozka", false,
			"POPISNAPOLOZKA");
};
