/*
 * Static greenDAO column descriptors for an eight-column table: local and server keys, a creation
 * Date, a text code, a note, a Double total, an Integer state and one more Long reference.
 */
package sk.belvifen.casnik.v3.dao;

import java.util.Date;

import de.greenrobot.dao.Property;

/**
 * Column properties of UctyDao.<br/>
 * Can be used for referencing column names.
 **/
public class UctyDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Server_id = new Property(1, Long.class, "server_id", false, "server_id");
	/**
	 * Date-typed property, which greenDAO keeps as epoch milliseconds.
	 */
	public final static Property Vytvorenie = new Property(2, Date.class, "vytvorenie", false, "VYTVORENIE");
	public final static Property Kodstola = new Property(3, String.class, "kodstola", false, "KODSTOLA");
	public final static Property Poznamka = new Property(4, String.class, "poznamka", false, "POZNAMKA");
	public final static Property Cenasdph = new Property(5, Double.class, "cenasdph", false, "CENASDPH");
	public final static Property Stav_uctu = new Property(6, Integer.class, "stav_uctu", false,
			"stav_uctu");
	/**
	 * This is the last column, at ordinal 7, and like Server_id it keeps a lowercase column name.
	 */
	public final static Property Casnik_id = new Property(7, Long.class, "casnik_id", false, "casnik_id");
};
