package config;

/**
 * Settings of the profile data source (app.presenters), given by app.helpers.ProfileHelper.
 */
public interface ProfileConfig {
}
