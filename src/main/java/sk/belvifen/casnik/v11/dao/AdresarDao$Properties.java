/*
 * Describes the columns of a greenDAO table as Property constants, each giving an ordinal, Java
 * type, property name, primary-key flag and SQL column name. Query builders use them to filter and
 * sort, and ordinals 0 to 6 follow the column order.
 */
package sk.belvifen.casnik.v11.dao;

import de.greenrobot.dao.Property;

public class AdresarDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property ServerId = new Property(1, Long.class, "serverId", false, "serverId");
    public final static Property Nazov1 = new Property(2, String.class, "Nazov1", false, "NAZOV1");
    public final static Property Nazov1_ASCII = new Property(3, String.class, "Nazov1_ASCII", false, "Nazov1_ASCII");
    public final static Property Nazov2 = new Property(4, String.class, "Nazov2", false, "NAZOV2");
    public final static Property Nazov2_ASCII = new Property(5, String.class, "Nazov2_ASCII", false, "Nazov2_ASCII");
    public final static Property ZakaznickaKarta = new Property(6, String.class, "zakaznickaKarta", false, "ZAKAZNICKA_KARTA");
}
