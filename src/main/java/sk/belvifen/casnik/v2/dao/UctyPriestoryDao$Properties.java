/*
 * Static greenDAO column descriptors for a five-column table with a numeric key and four text
 * columns.
 */
package sk.belvifen.casnik.v2.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of UctyPriestoryDao.<br/>
 * Can be used for referencing column names.
 **/
public class UctyPriestoryDao$Properties {
	/**
	 * Ordinal 0 and the primary key, kept in the _id column.
	 */
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Kodpriestoru = new Property(1, String.class, "kodpriestoru", false,
			"KODPRIESTORU");
	public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
	public final static Property Farba = new Property(3, String.class, "farba", false, "FARBA");
	public final static Property Casnici = new Property(4, String.class, "casnici", false, "CASNICI");
};
