/*
 * Read-only description of an app: its id, label, version bounds and level.
 */
package app.error2;

public interface AppInfo {
    int getMinVersion();

    int getMaxVersion();

    String getAppId();

    String getLabel();

    int getLevel();
}
