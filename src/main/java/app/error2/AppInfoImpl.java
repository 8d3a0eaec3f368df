/*
 * Immutable AppInfo that holds the five constructor values and returns each one unchanged from its
 * getter.
 */
package app.error2;

public class AppInfoImpl implements AppInfo {
    private final String appId;
    private final int minVersion;
    private final String label;
    private final int maxVersion;
    private final int level;

    /**
     * The argument order mixes types: appId, minVersion, label, maxVersion, level. Swapping the
     * two ints or the two strings still compiles.
     */
    public AppInfoImpl(String appId, int minVersion, String label, int maxVersion, int level) {
        this.appId = appId;
        this.minVersion = minVersion;
        this.label = label;
        this.maxVersion = maxVersion;
        this.level = level;
    }

    public int getMinVersion() {
        return minVersion;
    }

    @Override
    public int getMaxVersion() {
        return maxVersion;
    }

    public String getAppId() {
        return appId;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getLevel() {
        return level;
    }

}
