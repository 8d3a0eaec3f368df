/*
 * Lists eight greenDAO columns with ordinals 0 to 7, mixing Long, Date, String, Double and Integer
 * types. Id is the only primary key and sits on "_id".
 */
package sk.belvifen.casnik.v7.dao;

import java.util.Date;

import de.greenrobot.dao.Property;

/**
 * Property descriptors of the entity's columns.
 */
public class UctyDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    /**
     * Server_id and the last two columns keep lower-case SQL names, while the rest are upper case.
     */
    public final static Property Server_id = new Property(1, Long.class, "server_id", false, "server_id");
    public final static Property Vytvorenie = new Property(2, Date.class, "vytvorenie", false, "VYTVORENIE");
    public final static Property Kodstola = new Property(3, String.class, "kodstola", false, "KODSTOLA");
    public final static Property Poznamka = new Property(4, String.class, "poznamka", false, "POZNAMKA");
    public final static Property Cenasdph = new Property(5, Double.class, "cenasdph", false, "CENASDPH");
    /**
     * Stav_uctu is typed Integer, not String, so queries compare it as a number.
     */
    public final static Property Stav_uctu = new Property(6, Integer.class, "stav_uctu", false, "stav_uctu");
    public final static Property Casnik_id = new Property(7, Long.class, "casnik_id", false, "casnik_id");
}
