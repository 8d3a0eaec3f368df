package sk.belvifen.casnik.v2.dao;

import w4.g_2;

/**
 * Column properties of JedalnyListokDao.<br/>
 * Can be used for referencing column names.
 **/
public class JedalnyListokDao$Properties {
	/**
	 * The indices run 0 to 2. Only Id passes true as the fourth argument.
	 */
	public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
	public final static g_2 Plu = new g_2(1, Long.class, "plu", false, "PLU");
	public final static g_2 Kod = new g_2(2, String.class, "kod", false, "KOD");
};
