package app.logging;

/**
 * Logging handed to AppComponent, which only keeps it.
 */
public class Logging {
}
