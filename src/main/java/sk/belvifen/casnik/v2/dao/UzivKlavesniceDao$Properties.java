/*
 * Static greenDAO column descriptors for a six-column table: a key, a code, a description, two
 * Integer counts and a text payload.
 */
package sk.belvifen.casnik.v2.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of UzivKlavesniceDao.<br/>
 * Can be used for referencing column names.
 **/
public class UzivKlavesniceDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
	public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
	/**
	 * The field names pocetX and pocetY map to POCET_X and POCET_Y, so the column name differs
	 * from the field name.
	 */
	public final static Property PocetX = new Property(3, Integer.class, "pocetX", false, "POCET_X");
	public final static Property PocetY = new Property(4, Integer.class, "pocetY", false, "POCET_Y");
	public final static Property Klavesy = new Property(5, String.class, "klavesy", false, "KLAVESY");
};
