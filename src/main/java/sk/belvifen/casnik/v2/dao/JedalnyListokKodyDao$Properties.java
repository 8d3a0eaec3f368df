package sk.belvifen.casnik.v2.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of JedalnyListokKodyDao.<br/>
 * Can be used for referencing column names.
 **/
public class JedalnyListokKodyDao$Properties {
	/**
	 * The indices run 0 to 2 in declaration order. Only Id passes true as the fourth argument.
	 */
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
	public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
};
