/*
 * Holds the app info, device id and logger in final fields fixed by the constructor, with no null
 * checks.
 */
package requests;

import app.error2.AppInfo;
import scenario.Logger;

/**
 * What a settings task was built with: the server, the device id and the log.
 */
public class RequestCallbacks {
    private final AppInfo appInfo;
    private final String deviceId;
    private final Logger logger;

    public RequestCallbacks(AppInfo appInfo, String deviceId, Logger logger) {
        this.appInfo = appInfo;
        this.deviceId = deviceId;
        this.logger = logger;
    }
}
