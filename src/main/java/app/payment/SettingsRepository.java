package app.payment;

/**
 * The fiscal module's settings as the settings view model holds them; nothing asks it anything yet.
 */
public interface SettingsRepository {
}
