/*
 * GETs /RegisterDevice with the module, firm, user and device id in the path, sends no body, and
 * yields null because a zero code already means success.
 */
package network;

import org.json.JSONObject;

import scenario.Logger;

public class RegisterDeviceMethod extends PathRequest<Void> {
    private String deviceId;

    public RegisterDeviceMethod(String module, int requestCode, String firmId, String userId, String deviceId, Logger logger) {
        super(module, requestCode, firmId, userId, logger);
        this.deviceId = deviceId;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getPath() {
        return "/RegisterDevice" + buildPathSuffix() + "/" + deviceId;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected Void parseResult(JSONObject ignoredJson) {
        return null;
    }
}
