package app.helpers;

import config.SettingsConfig;

/**
 * The SettingsConfig that AppComponent hands to its data source.
 */
public class SettingsHelper implements SettingsConfig {
}
