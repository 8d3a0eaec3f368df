/*
 * Maps eight fields to SQLite columns as greenDAO Property constants. The Long id is the primary
 * key in column _id, and ordinals 0 to 7 follow column order.
 */
package sk.belvifen.casnik.v8.dao;

import java.util.Date;

import de.greenrobot.dao.Property;

public class UctyDao$Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    /**
     * This column and the stav_uctu and casnik_id columns keep lower-case names, so queries use
     * them exactly as written.
     */
    public static final Property Server_id = new Property(1, Long.class, "server_id", false, "server_id");
    /**
     * The only Date-typed property here, hence the java.util.Date import.
     */
    public static final Property Vytvorenie = new Property(2, Date.class, "vytvorenie", false, "VYTVORENIE");
    public static final Property Kodstola = new Property(3, String.class, "kodstola", false, "KODSTOLA");
    public static final Property Poznamka = new Property(4, String.class, "poznamka", false, "POZNAMKA");
    public static final Property Cenasdph = new Property(5, Double.class, "cenasdph", false, "CENASDPH");
    public static final Property Stav_uctu = new Property(6, Integer.class, "stav_uctu", false, "stav_uctu");
    public static final Property Casnik_id = new Property(7, Long.class, "casnik_id", false, "casnik_id");
}
