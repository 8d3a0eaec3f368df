package app.store;

/**
 * Network state handed to AppComponent, SettingsRepository and StockDocumentMapper.
 */
public class Network {
}
