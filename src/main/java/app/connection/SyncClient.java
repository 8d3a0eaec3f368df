/*
 * Holds the on/off switch, the DataSnap client and the registry provider it is given. All three
 * are final, so changing any of them needs a new instance.
 */
package app.connection;

import app.mapping.Mapper;
import app.registry.RegistryProvider;
import datasnap.DatasnapClient;

/**
 * Syncs the registered stores with the back office over the DataSnap client, when enabled.
 */
public class SyncClient implements Mapper {
    private final boolean enabled;
    private final DatasnapClient client;
    private final RegistryProvider provider;

    public SyncClient(boolean enabled, DatasnapClient client, RegistryProvider provider) {
        this.enabled = enabled;
        this.client = client;
        this.provider = provider;
    }
}
