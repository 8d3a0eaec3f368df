/*
 * Describes each column of the Adresar table as a greenDAO Property, giving its ordinal, Java
 * type, entity field name, primary-key flag and SQL column name. The ordinals run from 0 to 6 in
 * declaration order.
 */
package sk.belvifen.casnik.v10.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity 'Adresar'.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class AdresarDao$Properties {

    /**
     * Id is the only property flagged as primary key, and its column is "_id" rather than the
     * field name.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property ServerId = new Property(1, Long.class, "serverId", false, "serverId");
    public final static Property Nazov1 = new Property(2, String.class, "Nazov1", false, "NAZOV1");
    public final static Property Nazov1_ASCII = new Property(3, String.class, "Nazov1_ASCII", false,
            "Nazov1_ASCII");
    public final static Property Nazov2 = new Property(4, String.class, "Nazov2", false, "NAZOV2");
    public final static Property Nazov2_ASCII = new Property(5, String.class, "Nazov2_ASCII", false,
            "Nazov2_ASCII");
    public final static Property ZakaznickaKarta = new Property(6, String.class, "zakaznickaKarta", false,
            "ZAKAZNICKA_KARTA");
}
