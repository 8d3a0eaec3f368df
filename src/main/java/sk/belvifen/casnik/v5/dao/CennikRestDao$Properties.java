package sk.belvifen.casnik.v5.dao;

import database.QueryProperty;

/**
 * v5 descriptor for CennikRest. Its indexes 0 to 8 and its columns match the v4 copy one for one.
 * Id is the only entry flagged true.
 */
public class CennikRestDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Plu = new QueryProperty(1, Long.class, "plu", false, "PLU");
    public static final QueryProperty Nazov = new QueryProperty(2, String.class, "nazov", false, "NAZOV");
    /**
     * The column name is lower case, as written.
     */
    public static final QueryProperty Nazov_ascii = new QueryProperty(3, String.class, "nazov_ascii", false, "nazov_ascii");
    public static final QueryProperty Mj = new QueryProperty(4, String.class, "mj", false, "MJ");
    public static final QueryProperty Cena = new QueryProperty(5, Double.class, "cena", false, "CENA");
    public static final QueryProperty Sortiment = new QueryProperty(6, String.class, "sortiment", false, "SORTIMENT");
    public static final QueryProperty Popisnapolozka = new QueryProperty(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
    public static final QueryProperty Popistextid = new QueryProperty(8, Long.class, "popistextid", false, "POPISTEXTID");
  }
