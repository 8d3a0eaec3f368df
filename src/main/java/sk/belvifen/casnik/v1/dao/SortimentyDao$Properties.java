/*
 * Declares three Property descriptors: Id on _id, flagged true, followed by SORTIMENT and POPIS.
 */
package sk.belvifen.casnik.v1.dao;

import w4.Property;

public class SortimentyDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Sortiment = new Property(1, String.class, "sortiment", false, "SORTIMENT");
	public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
}
