package sk.belvifen.casnik.v2.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of SortimentyDao.<br/>
 * Can be used for referencing column names.
 **/
public class SortimentyDao$Properties {
	/**
	 * The indices run 0 to 2. Only Id passes true as the fourth argument.
	 */
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Sortiment = new Property(1, String.class, "sortiment", false, "SORTIMENT");
	public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
};
