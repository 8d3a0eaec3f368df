package app.helpers;

import config.ProfileConfig;

/**
 * The ProfileConfig that AppComponent hands to its data source.
 */
public class ProfileHelper implements ProfileConfig {
}
