package app.store;

/**
 * Data store handed to AppComponent and SettingsRepository.
 */
public class DataStore {
}
