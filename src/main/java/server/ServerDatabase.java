/*
 * Pairs a database name with its StoreConfig; both final fields are set once in the constructor
 * and only read through getters.
 */
package server;

import app.config.StoreConfig;

/**
 * The database chosen on the server, with the device parameters the server keeps for it.
 */
public class ServerDatabase {
    private final String name;
    private final StoreConfig config;

    public ServerDatabase(String name, StoreConfig config) {
        this.name = name;
        this.config = config;
    }

    public String getName() {
        return name;
    }

    public StoreConfig getConfig() {
        return config;
    }
}
