package app.helpers;

import config.DialogConfig;

/**
 * The DialogConfig that AppComponent hands to its data source.
 */
public class DialogHelper implements DialogConfig {
}
