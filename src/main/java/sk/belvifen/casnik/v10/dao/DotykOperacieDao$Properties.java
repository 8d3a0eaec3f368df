/*
 * Maps the DotykOperacie table to greenDAO Property constants with ordinals 0 to 4.
 */
package sk.belvifen.casnik.v10.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity 'DotykOperacie'.<br/>
 */
public class DotykOperacieDao$Properties {

    /**
     * The primary key here is the String Popis, not a Long "_id", so each row is identified by its
     * text and every value must be unique.
     */
    public final static Property Popis = new Property(0, String.class, "popis", true, "POPIS");
    public final static Property Klavesnica = new Property(1, String.class, "klavesnica", false,
            "KLAVESNICA");
    public final static Property Priestor = new Property(2, String.class, "priestor", false, "PRIESTOR");
    public final static Property Always_use_const_key = new Property(3, Boolean.class,
            "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
    public final static Property Priestory = new Property(4, String.class, "priestory", false, "PRIESTORY");
}
