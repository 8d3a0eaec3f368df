/*
 * Static greenDAO column descriptors for a five-column table: a key, a text pin, a name and two
 * Boolean flags.
 */
package sk.belvifen.casnik.v2.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of UzivateliaDao.<br/>
 * Can be used for referencing column names.
 **/
public class UzivateliaDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Pin = new Property(1, String.class, "pin", false, "PIN");
    public final static Property Meno = new Property(2, String.class, "meno", false, "MENO");
	/**
	 * These Boolean flags are stored by greenDAO in INTEGER columns as 1 or 0.
	 */
	public final static Property Pravo_na_zmenu_parametrov = new Property(3, Boolean.class,
			"pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
	public final static Property Pravo_na_douctovanie = new Property(4, Boolean.class,
			"pravo_na_douctovanie", false, "PRAVO_NA_DOUCTOVANIE");
};
