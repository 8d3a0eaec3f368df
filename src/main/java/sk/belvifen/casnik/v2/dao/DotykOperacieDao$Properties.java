package sk.belvifen.casnik.v2.dao;

import w4.g_2;

/**
 * Column properties of DotykOperacieDao.<br/>
 * Can be used for referencing column names.
 **/
public class DotykOperacieDao$Properties {
    /**
     * There is no Id entry here. Popis takes index 0 and is the only entry passing true as the
     * fourth argument.
     */
    public final static g_2 Popis = new g_2(0, String.class, "popis", true, "POPIS");
    public final static g_2 Klavesnica = new g_2(1, String.class, "klavesnica", false, "KLAVESNICA");
    public final static g_2 Priestor = new g_2(2, String.class, "priestor", false, "PRIESTOR");
	/**
	 * Index 3 is the last one. The field name keeps underscores, matching the third argument.
	 */
	public final static g_2 Always_use_const_key = new g_2(3, Boolean.class, "always_use_const_key",
			false, "ALWAYS_USE_CONST_KEY");
};
