/*
 * Base for requests that carry the secondary key, the security code and the database name twice.
 * They go into the body as deviceId, secCode and database, and into the URL through buildPath.
 */
package app.request;

import org.json.JSONException;
import org.json.JSONObject;

abstract class SecureRequest<T> extends ApiRequest<T> {
    private final String securityCode;
    private final String databaseName;

    SecureRequest(String httpMethod, int apiVersion, String secondaryKey, String securityCode,
                  String databaseName) {
        super(httpMethod, apiVersion, secondaryKey);
        this.securityCode = securityCode;
        this.databaseName = databaseName;
    }

    @Override
    protected void addRequestFields(JSONObject object) throws JSONException {
        object.put("deviceId", getSecondaryKey());
        object.put("secCode", securityCode);
        object.put("database", databaseName);
    }

    /**
     * Key k, code c and database d give /k/c/d; with a null database the result is /k/c.
     */
    String buildPath() {
        String path = "";

        if (databaseName != null) {
            path = "/" + databaseName;
        }

        return "/" + getSecondaryKey() + "/" + securityCode + path;
    }
}
