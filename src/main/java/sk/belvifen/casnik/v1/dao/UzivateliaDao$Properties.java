/*
 * Declares greenDAO Property descriptors for four UZIVATELIA columns. They match positions 0 to 3
 * of the nested Properties in sk.belvifen.casnik.dao.UzivateliaDao, which adds a fifth,
 * PRAVO_NA_DOUCTOVANIE.
 */
package sk.belvifen.casnik.v1.dao;

import de.greenrobot.dao.Property;

public class UzivateliaDao$Properties {
	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
	public final static Property Pin = new Property(1, String.class, "pin", false, "PIN");
	public final static Property Meno = new Property(2, String.class, "meno", false, "MENO");
	public final static Property Pravo_na_zmenu_parametrov = new Property(3, Boolean.class, "pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
}
