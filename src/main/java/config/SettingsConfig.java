package config;

/**
 * Settings of the settings data source (app.presenters), given by app.helpers.SettingsHelper.
 */
public interface SettingsConfig {
}
