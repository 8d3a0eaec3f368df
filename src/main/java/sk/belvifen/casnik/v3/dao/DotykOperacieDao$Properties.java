/*
 * Static greenDAO column descriptors for a four-column table keyed by text instead of a number.
 */
package sk.belvifen.casnik.v3.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of DotykOperacieDao.<br/>
 * Can be used for referencing column names.
 **/
public class DotykOperacieDao$Properties {
    /**
     * The primary key is the String popis, so a row is found by its text rather than a generated
     * id.
     */
    public final static Property Popis = new Property(0, String.class, "popis", true, "POPIS");
    public final static Property Klavesnica = new Property(1, String.class, "klavesnica", false, "KLAVESNICA");
    public final static Property Priestor = new Property(2, String.class, "priestor", false, "PRIESTOR");
	public final static Property Always_use_const_key = new Property(3, Boolean.class, "always_use_const_key",
			false, "ALWAYS_USE_CONST_KEY");
};
