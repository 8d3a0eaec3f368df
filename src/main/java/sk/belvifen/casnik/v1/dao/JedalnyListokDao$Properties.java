/*
 * Declares three Property descriptors: Id on _id, flagged true, followed by PLU and KOD.
 */
package sk.belvifen.casnik.v1.dao;

import w4.Property;

public class JedalnyListokDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
	public final static Property Kod = new Property(2, String.class, "kod", false, "KOD");
}
