/*
 * Creates one Config when constructed and keeps it for the ConfigProvider role.
 */
package holder2;

import provider.ConfigProvider;

public class ConfigHolder implements ConfigProvider {
    private Config config;

    public ConfigHolder() {
        config = new Config();
    }
}
