/*
 * Declares four Property descriptors: Id on _id, flagged true, then KODPRIESTORU, POPIS and FARBA.
 */
package sk.belvifen.casnik.v1.dao;

import w4.Property;

public class UctyPriestoryDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Kodpriestoru = new Property(1, String.class, "kodpriestoru", false, "KODPRIESTORU");
	public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
	public final static Property Farba = new Property(3, String.class, "farba", false, "FARBA");
}
