package sk.belvifen.casnik.v4.dao;

import database.QueryProperty;

/**
 * Table descriptor for CennikRest. Indexes run 0 to 8 with no gaps, and Id is the only entry
 * flagged true. A new column should take the next free index, and the v5 copy should be kept
 * aligned with it.
 */
public class CennikRestDao$Properties {
    public static final QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
    public static final QueryProperty Plu = new QueryProperty(1, Long.class, "plu", false, "PLU");
    public static final QueryProperty Nazov = new QueryProperty(2, String.class, "nazov", false, "NAZOV");
    /**
     * The column name here is lower case, unlike most others, and is kept exactly as written.
     */
    public static final QueryProperty Nazov_ascii = new QueryProperty(3, String.class, "nazov_ascii", false, "nazov_ascii");
    public static final QueryProperty Mj = new QueryProperty(4, String.class, "mj", false, "MJ");
    public static final QueryProperty Cena = new QueryProperty(5, Double.class, "cena", false, "CENA");
    public static final QueryProperty Sortiment = new QueryProperty(6, String.class, "sortiment", false, "SORTIMENT");
    public static final QueryProperty Popisnapolozka = new QueryProperty(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
    public static final QueryProperty Popistextid = new QueryProperty(8, Long.class, "popistextid", false, "POPISTEXTID");
  }
