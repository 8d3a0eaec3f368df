/*
 * Declares six Property descriptors with positions 0 to 5, with Id on _id flagged true.
 */
package sk.belvifen.casnik.v1.dao;

import w4.Property;

public class UzivKlavesniceDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
	public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
	/**
	 * The camel-case names pocetX and pocetY map to the underscored columns POCET_X and POCET_Y.
	 */
	public final static Property PocetX = new Property(3, Integer.class, "pocetX", false, "POCET_X");
	public final static Property PocetY = new Property(4, Integer.class, "pocetY", false, "POCET_Y");
	public final static Property Klavesy = new Property(5, String.class, "klavesy", false, "KLAVESY");
}
