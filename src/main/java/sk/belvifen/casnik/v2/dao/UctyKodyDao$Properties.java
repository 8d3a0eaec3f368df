package sk.belvifen.casnik.v2.dao;

import w4.g_2;

/**
 * Column properties of UctyKodyDao.<br/>
 * Can be used for referencing column names.
 **/
public class UctyKodyDao$Properties {
	/**
	 * The indices run 0 to 10 in declaration order. Only Id passes true as the fourth argument.
	 */
	public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
	public final static g_2 Kodstola = new g_2(1, String.class, "kodstola", false, "KODSTOLA");
	public final static g_2 Popis = new g_2(2, String.class, "popis", false, "POPIS");
	public final static g_2 Priestor = new g_2(3, String.class, "priestor", false, "PRIESTOR");
	public final static g_2 Castpriestoru = new g_2(4, String.class, "castpriestoru", false,
			"CASTPRIESTORU");
	public final static g_2 Farba = new g_2(5, String.class, "farba", false, "FARBA");
	/**
	 * The position and size entries at indices 6 to 9 are typed as String, not as numbers.
	 */
	public final static g_2 Poziciax = new g_2(6, String.class, "poziciax", false, "POZICIAX");
	public final static g_2 Poziciay = new g_2(7, String.class, "poziciay", false, "POZICIAY");
	public final static g_2 Velkostx = new g_2(8, String.class, "velkostx", false, "VELKOSTX");
	public final static g_2 Velkosty = new g_2(9, String.class, "velkosty", false, "VELKOSTY");
	/**
	 * Tvar is the only Integer entry in this class.
	 */
	public final static g_2 Tvar = new g_2(10, Integer.class, "tvar", false, "TVAR");
};
