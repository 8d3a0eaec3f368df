/*
 * Builds a data request body from select queries plus credentials set separately; toJson copies
 * whatever credentials exist at that moment, so setCredentials must run first. A JSONException
 * from either step becomes a ServerException.
 */
package payload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.error2.ServerException;
import query.SelectQuery;

/**
 * Body of getData: the select queries, with the device's credentials.
 */
public class DataRequestBody {
    private final List<? extends SelectQuery> queries;
    private final JSONObject credentials = new JSONObject();

    public DataRequestBody(List<? extends SelectQuery> queries) {
        this.queries = queries;
    }

    public void setCredentials(String deviceId, String securityCode, String database) throws ServerException {
        try {
            credentials.put("deviceId", deviceId).put("secCode", securityCode).put("database", database);
        } catch (JSONException e) {
            throw new ServerException(-10005, "Failed to create request data.", e);
        }
    }

    public JSONObject toJson() throws ServerException {
        try {
            JSONArray array = new JSONArray();
            for (SelectQuery query : queries) {
                array.put(query.toJson());
            }
            // The credentials are copied through their text before queries is added, so the stored
            // object never gains that key and repeated calls start from the same fields.
            return new JSONObject(credentials.toString()).put("queries", array);
        } catch (JSONException e) {
            throw new ServerException(-10005, "Failed to create request data.", e);
        }
    }
}
