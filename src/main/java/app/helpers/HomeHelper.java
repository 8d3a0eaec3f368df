package app.helpers;

import config.HomeConfig;

/**
 * The HomeConfig that AppComponent hands to its data source.
 */
public class HomeHelper implements HomeConfig {
}
