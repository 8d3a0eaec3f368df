package config;

/**
 * Settings of the stock module (app.store.SettingsRepository).
 */
public interface Settings {
}
