package sk.belvifen.casnik.v5.dao;

import database.QueryProperty;

/**
 * Popis at index 0 is the entry flagged true; there is no Id.
 */
public class DotykOperacieDao$Properties {
    public static final QueryProperty Popis = new QueryProperty(0, String.class, "popis", true, "POPIS");
    public static final QueryProperty Klavesnica = new QueryProperty(1, String.class, "klavesnica", false, "KLAVESNICA");
    public static final QueryProperty Priestor = new QueryProperty(2, String.class, "priestor", false, "PRIESTOR");
    public static final QueryProperty Always_use_const_key = new QueryProperty(3, Boolean.class, "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
    /**
     * Priestory at index 4 exists only in this version. It sits alongside the single Priestor at
     * index 2.
     */
    public static final QueryProperty Priestory = new QueryProperty(4, String.class, "priestory", false, "PRIESTORY");
  }
