/*
 * Declares eight Property descriptors with positions 0 to 7. Id sits on the _id column and is the
 * only one flagged true.
 */
package sk.belvifen.casnik.v1.dao;

import w4.Property;

public class CennikRestDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
	public final static Property Nazov = new Property(2, String.class, "nazov", false, "NAZOV");
	/**
	 * Unlike the other columns here, its column name is lowercase, identical to the property name.
	 */
	public final static Property Nazov_ascii = new Property(3, String.class, "nazov_ascii", false, "nazov_ascii");
	public final static Property Mj = new Property(4, String.class, "mj", false, "MJ");
	public final static Property Cena = new Property(5, Double.class, "cena", false, "CENA");
	public final static Property Sortiment = new Property(6, String.class, "sortiment", false, "SORTIMENT");
	public final static Property Popisnapolozka = new Property(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
}
