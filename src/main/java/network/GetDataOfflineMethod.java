/*
 * GETs the complete data of one database and returns the reply's "data" object unchanged.
 */
package network;

import org.json.JSONException;
import org.json.JSONObject;

import scenario.Logger;

public class GetDataOfflineMethod extends PathRequest<JSONObject> {
    private boolean debug;
    private String databaseName;

    public GetDataOfflineMethod(String module, int requestCode, String firmId, String userId,
                                String databaseName, boolean debug, Logger logger) {
        super(module, requestCode, firmId, userId, logger);
        this.databaseName = databaseName;
        this.debug = debug;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getPath() {
        // Example: module "m", firm "f", user "u", database "db" and debug false give
        // "/GetDataOffline/m/f/u//db/data/all/"; debug true fills the empty segment with "debug".
        // A null user drops the "/u" part.
        return "/GetDataOffline" + buildPathSuffix() + "/" + (debug ? "debug" : "") + "/" +
                databaseName + "/data/all/";
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected JSONObject parseResult(JSONObject resultJson) throws JSONException {
        return getData(resultJson);
    }
}
