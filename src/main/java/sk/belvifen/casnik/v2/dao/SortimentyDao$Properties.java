package sk.belvifen.casnik.v2.dao;

import w4.g_2;

/**
 * Column properties of SortimentyDao.<br/>
 * Can be used for referencing column names.
 **/
public class SortimentyDao$Properties {
	/**
	 * The indices run 0 to 2. Only Id passes true as the fourth argument.
	 */
	public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
	public final static g_2 Sortiment = new g_2(1, String.class, "sortiment", false, "SORTIMENT");
	public final static g_2 Popis = new g_2(2, String.class, "popis", false, "POPIS");
};
