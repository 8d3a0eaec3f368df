package sk.belvifen.casnik.v3.dao;

import w4.g_2;

/**
 * Column properties of UzivKlavesniceDao.<br/>
 * Can be used for referencing column names.
 **/
public class UzivKlavesniceDao$Properties {
	/**
	 * The indices run 0 to 5. Only Id passes true as the fourth argument.
	 */
	public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
	public final static g_2 Kod = new g_2(1, String.class, "kod", false, "KOD");
	public final static g_2 Popis = new g_2(2, String.class, "popis", false, "POPIS");
	/**
	 * Here the third argument is camel case, pocetX, while the last argument adds an underscore,
	 * POCET_X.
	 */
	public final static g_2 PocetX = new g_2(3, Integer.class, "pocetX", false, "POCET_X");
	public final static g_2 PocetY = new g_2(4, Integer.class, "pocetY", false, "POCET_Y");
	public final static g_2 Klavesy = new g_2(5, String.class, "klavesy", false, "KLAVESY");
};
