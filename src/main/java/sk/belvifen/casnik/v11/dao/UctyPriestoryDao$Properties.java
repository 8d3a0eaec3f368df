/*
 * Holds greenDAO Property constants for a five-column table, ordinals 0 to 4, keyed by a Long Id
 * on _id.
 */
package sk.belvifen.casnik.v11.dao;

import de.greenrobot.dao.Property;

public class UctyPriestoryDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Kodpriestoru = new Property(1, String.class, "kodpriestoru", false, "KODPRIESTORU");
    public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    public final static Property Farba = new Property(3, String.class, "farba", false, "FARBA");
    /**
     * Casnici is stored as one String column; any structure inside it is up to the code that reads
     * and writes it.
     */
    public final static Property Casnici = new Property(4, String.class, "casnici", false, "CASNICI");
}
