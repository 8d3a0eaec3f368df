/*
 * Holds static greenDAO column descriptors for a priced item table. Each Property ties a column
 * position, a Java type, an entity field and an SQL column name together, so queries can name
 * columns without string literals.
 */
package sk.belvifen.casnik.v2.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of CennikRestDao.<br/>
 * Can be used for referencing column names.
 **/
public class CennikRestDao$Properties {
	/**
	 * Ordinal 0 and the table's only primary key, kept in the Android-style _id column.
	 */
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
	public final static Property Nazov = new Property(2, String.class, "nazov", false, "NAZOV");
	/**
	 * The field and column name are both lowercase here. SQLite matches column names without
	 * regard to case, so the name still resolves.
	 */
	public final static Property Nazov_ascii = new Property(3, String.class, "nazov_ascii", false,
			"nazov_ascii");
	public final static Property Mj = new Property(4, String.class, "mj", false, "MJ");
	public final static Property Cena = new Property(5, Double.class, "cena", false, "CENA");
	public final static Property Sortiment = new Property(6, String.class, "sortiment", false, "SORTIMENT");
	public final static Property Popisnapolozka = new Property(7, Boolean.class, "popisnapolozka", false,
			"POPISNAPOLOZKA");
};
