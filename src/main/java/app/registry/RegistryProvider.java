/*
 * Keeps the one Registry it is given; the reference is never replaced.
 */
package app.registry;

/**
 * Hands the registry of synced stores to the sync client.
 */
public class RegistryProvider {
    private final Registry registry;

    public RegistryProvider(Registry registry) {
        this.registry = registry;
    }
}
