/*
 * Implements the stock module's Settings over the DataStore and Network it receives, keeping both
 * as given.
 */
package app.store;

import config.Settings;

/**
 * Settings of the stock module over the data store and the network state.
 */
public class SettingsRepository implements Settings {
    private final DataStore dataStore;
    private final Network network;

    public SettingsRepository(DataStore dataStore, Network network) {
        this.dataStore = dataStore;
        this.network = network;
    }
}
