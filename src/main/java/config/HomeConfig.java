package config;

/**
 * Settings of the home data source (app.presenters), given by app.helpers.HomeHelper.
 */
public interface HomeConfig {
}
