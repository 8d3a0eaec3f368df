package sk.belvifen.casnik.v3.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of JedalnyListokDao.<br/>
 * Can be used for referencing column names.
 **/
public class JedalnyListokDao$Properties {
	/**
	 * The indices run 0 to 2. Only Id passes true as the fourth argument.
	 */
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
	public final static Property Kod = new Property(2, String.class, "kod", false, "KOD");
};
