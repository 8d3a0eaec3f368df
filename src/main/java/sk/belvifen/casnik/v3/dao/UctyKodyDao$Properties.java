/*
 * Static greenDAO column descriptors for an eleven-column table with a code, description, area,
 * colour and placement values. Position and size are text columns, while the shape is an Integer.
 */
package sk.belvifen.casnik.v3.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of UctyKodyDao.<br/>
 * Can be used for referencing column names.
 **/
public class UctyKodyDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Kodstola = new Property(1, String.class, "kodstola", false, "KODSTOLA");
	public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
	public final static Property Priestor = new Property(3, String.class, "priestor", false, "PRIESTOR");
	public final static Property Castpriestoru = new Property(4, String.class, "castpriestoru", false,
			"CASTPRIESTORU");
	public final static Property Farba = new Property(5, String.class, "farba", false, "FARBA");
	/**
	 * Positions and sizes are String-typed, so callers must parse them before doing any numeric
	 * work.
	 */
	public final static Property Poziciax = new Property(6, String.class, "poziciax", false, "POZICIAX");
	public final static Property Poziciay = new Property(7, String.class, "poziciay", false, "POZICIAY");
	public final static Property Velkostx = new Property(8, String.class, "velkostx", false, "VELKOSTX");
	public final static Property Velkosty = new Property(9, String.class, "velkosty", false, "VELKOSTY");
	/**
	 * This is the highest ordinal, 10; a new column would follow at 11.
	 */
	public final static Property Tvar = new Property(10, Integer.class, "tvar", false, "TVAR");
};
