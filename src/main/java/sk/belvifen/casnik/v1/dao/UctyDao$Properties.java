/*
 * Declares seven Property descriptors with positions 0 to 6, with Id on _id flagged true.
 */
package sk.belvifen.casnik.v1.dao;

import java.util.Date;

import w4.Property;

public class UctyDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Server_id = new Property(1, Long.class, "server_id", false, "server_id");
	/**
	 * The only Date-typed property here, which is why java.util.Date is imported.
	 */
	public final static Property Vytvorenie = new Property(2, Date.class, "vytvorenie", false, "VYTVORENIE");
	public final static Property Kodstola = new Property(3, String.class, "kodstola", false, "KODSTOLA");
	public final static Property Poznamka = new Property(4, String.class, "poznamka", false, "POZNAMKA");
	public final static Property Cenasdph = new Property(5, Double.class, "cenasdph", false, "CENASDPH");
	/**
	 * Like server_id, its column name is lowercase and matches the property name.
	 */
	public final static Property Stav_uctu = new Property(6, Integer.class, "stav_uctu", false, "stav_uctu");
}
