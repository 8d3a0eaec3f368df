package sk.belvifen.casnik.v3.dao;

import w4.g_2;

/**
 * Column properties of UctyPriestoryDao.<br/>
 * Can be used for referencing column names.
 **/
public class UctyPriestoryDao$Properties {
	/**
	 * The indices run 0 to 4. Only Id passes true as the fourth argument.
	 */
	public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
	public final static g_2 Kodpriestoru = new g_2(1, String.class, "kodpriestoru", false,
			"KODPRIESTORU");
	public final static g_2 Popis = new g_2(2, String.class, "popis", false, "POPIS");
	public final static g_2 Farba = new g_2(3, String.class, "farba", false, "FARBA");
	public final static g_2 Casnici = new g_2(4, String.class, "casnici", false, "CASNICI");
};
