/*
 * Maps the ten columns of the Ucty table, ordinals 0 to 9, to greenDAO Property constants. Some
 * column names are lower case, such as server_id, and others are upper case, such as KODSTOLA.
 */
package sk.belvifen.casnik.v10.dao;

import java.util.Date;

import de.greenrobot.dao.Property;

/**
 * Properties of entity 'Ucty'.<br/>
 */
public class UctyDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Server_id = new Property(1, Long.class, "server_id", false, "server_id");
    /**
     * Vytvorenie is typed as java.util.Date and is the only date column among these tables.
     */
    public final static Property Vytvorenie = new Property(2, Date.class, "vytvorenie", false, "VYTVORENIE");
    public final static Property Kodstola = new Property(3, String.class, "kodstola", false, "KODSTOLA");
    public final static Property Poznamka = new Property(4, String.class, "poznamka", false, "POZNAMKA");
    public final static Property Cenasdph = new Property(5, Double.class, "cenasdph", false, "CENASDPH");
    public final static Property Stav_uctu = new Property(6, Integer.class, "stav_uctu", false, "stav_uctu");
    public final static Property Casnik_id = new Property(7, Long.class, "casnik_id", false, "casnik_id");
    public final static Property Firma_id = new Property(8, Long.class, "firma_id", false, "firma_id");
    /**
     * Firma_id_changed uses a primitive boolean, while the other fields use boxed types, so this
     * entity field is never null.
     */
    public final static Property Firma_id_changed = new Property(9, boolean.class, "firma_id_changed", false,
            "firma_id_changed");
}
