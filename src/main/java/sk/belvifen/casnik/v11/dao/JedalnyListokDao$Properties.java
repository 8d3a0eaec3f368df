package sk.belvifen.casnik.v11.dao;

import w4.QueryProperty;

/**
 * Positions run 0 to 6. Pocet, Oddelovace and Cena use the primitive types int and double, so they
 * can never be null.
 */
public class JedalnyListokDao$Properties {
    public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public final static QueryProperty Plu = new QueryProperty(1, Long.class, "plu", false, "PLU");
    public final static QueryProperty Kod = new QueryProperty(2, String.class, "kod", false, "KOD");
    public final static QueryProperty Pocet = new QueryProperty(3, int.class, "pocet", false, "POCET");
    public final static QueryProperty Oddelovace = new QueryProperty(4, int.class, "oddelovace", false, "ODDELOVACE");
    /**
     * Primitive double here, while CennikRestDao$Properties.Cena uses the boxed Double.
     */
    public final static QueryProperty Cena = new QueryProperty(5, double.class, "cena", false, "CENA");
    public final static QueryProperty Sklad = new QueryProperty(6, String.class, "sklad", false, "SKLAD");
}
