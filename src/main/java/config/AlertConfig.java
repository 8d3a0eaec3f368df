package config;

/**
 * Settings of the alert data source (app.presenters), given by app.helpers.AlertHelper.
 */
public interface AlertConfig {
}
