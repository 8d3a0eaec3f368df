/*
 * Maps the five columns of the PopisText table, ordinals 0 to 4, to greenDAO Property constants.
 */
package sk.belvifen.casnik.v10.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity 'PopisText'.<br/>
 */
public class PopisTextDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    /**
     * Autovyber is a boxed Boolean, so it can be null as well as true or false.
     */
    public final static Property Autovyber = new Property(3, Boolean.class, "autovyber", false, "AUTOVYBER");
    public final static Property Texty = new Property(4, String.class, "texty", false, "TEXTY");
}
