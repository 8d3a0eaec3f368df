package config;

/**
 * Settings of the dialog data source (app.presenters), given by app.helpers.DialogHelper.
 */
public interface DialogConfig {
}
