/*
 * Declares greenDAO Property constants for an eleven-column table, ordinals 0 to 10, with Id as
 * the only primary key on _id. Query code passes these constants instead of raw column strings.
 */
package sk.belvifen.casnik.v11.dao;

import java.util.Date;

import de.greenrobot.dao.Property;

public class UctyDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    /**
     * Column names here mix case styles, for example server_id beside VYTVORENIE. The last
     * constructor argument is the exact name written into SQL, so it must match the table schema
     * rather than the property name.
     */
    public final static Property Server_id = new Property(1, Long.class, "server_id", false, "server_id");
    public final static Property Vytvorenie = new Property(2, Date.class, "vytvorenie", false, "VYTVORENIE");
    public final static Property Kodstola = new Property(3, String.class, "kodstola", false, "KODSTOLA");
    public final static Property Poznamka = new Property(4, String.class, "poznamka", false, "POZNAMKA");
    public final static Property Cenasdph = new Property(5, Double.class, "cenasdph", false, "CENASDPH");
    public final static Property Stav_uctu = new Property(6, Integer.class, "stav_uctu", false, "stav_uctu");
    public final static Property Casnik_id = new Property(7, Long.class, "casnik_id", false, "casnik_id");
    public final static Property Firma_id = new Property(8, Long.class, "firma_id", false, "firma_id");
    public final static Property Firma_id_changed = new Property(9, boolean.class, "firma_id_changed", false, "firma_id_changed");
    /**
     * The property name sposobUhrady and the column sposob_uhrady differ, so queries must go
     * through this constant rather than the field name.
     */
    public final static Property SposobUhrady = new Property(10, String.class, "sposobUhrady", false, "sposob_uhrady");
}
