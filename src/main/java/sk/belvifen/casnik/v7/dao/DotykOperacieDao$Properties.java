/*
 * Lists five columns of a greenDAO table as Property constants with ordinals 0 to 4, for use in
 * query conditions and ordering.
 */
package sk.belvifen.casnik.v7.dao;

import de.greenrobot.dao.Property;

/**
 * Property descriptors of the entity's columns.
 */
public class DotykOperacieDao$Properties {
    /**
     * The String field popis is the primary key, so this table has no numeric "_id" column and its
     * rows are keyed by text.
     */
    public final static Property Popis = new Property(0, String.class, "popis", true, "POPIS");
    public final static Property Klavesnica = new Property(1, String.class, "klavesnica", false, "KLAVESNICA");
    public final static Property Priestor = new Property(2, String.class, "priestor", false, "PRIESTOR");
    public final static Property Always_use_const_key = new Property(3, Boolean.class, "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
    public final static Property Priestory = new Property(4, String.class, "priestory", false, "PRIESTORY");
}
