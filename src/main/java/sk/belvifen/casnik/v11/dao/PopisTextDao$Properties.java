/*
 * Gives greenDAO Property constants for a five-column table, ordinals 0 to 4, keyed by a Long Id
 * on _id.
 */
package sk.belvifen.casnik.v11.dao;

import de.greenrobot.dao.Property;

public class PopisTextDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    /**
     * Autovyber is declared as boxed Boolean rather than primitive boolean, unlike some flag
     * columns in other tables here.
     */
    public final static Property Autovyber = new Property(3, Boolean.class, "autovyber", false, "AUTOVYBER");
    public final static Property Texty = new Property(4, String.class, "texty", false, "TEXTY");
}
