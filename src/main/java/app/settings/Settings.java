package app.settings;

/**
 * Settings handed to AppComponent, which only keeps them.
 */
public class Settings {
}
