package app.dao;

/**
 * Encryption handed to AppComponent, which only keeps it.
 */
public class Encryption {
}
