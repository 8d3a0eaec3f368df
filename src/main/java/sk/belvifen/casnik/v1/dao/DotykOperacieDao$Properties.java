/*
 * Declares four Property descriptors. Popis, on the text column POPIS, is the one flagged true,
 * rather than a numeric _id column.
 */
package sk.belvifen.casnik.v1.dao;

import w4.Property;

public class DotykOperacieDao$Properties {
	public final static Property Popis = new Property(0, String.class, "popis", true, "POPIS");
	public final static Property Klavesnica = new Property(1, String.class, "klavesnica", false, "KLAVESNICA");
	public final static Property Priestor = new Property(2, String.class, "priestor", false, "PRIESTOR");
	/**
	 * Its column name is a spelled-out uppercase form of the property name.
	 */
	public final static Property Always_use_const_key = new Property(3, Boolean.class, "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
}
