package app.helpers;

import config.AlertConfig;

/**
 * The AlertConfig that AppComponent hands to its data source.
 */
public class AlertHelper implements AlertConfig {
}
