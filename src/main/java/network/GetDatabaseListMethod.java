/*
 * GETs the database list for a firm and returns a map from the first to the second string of each
 * pair under data.firmy, ordered by firmOrder. The user is null, so the path ends at the firm id.
 */
package network;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scenario.Logger;

public class GetDatabaseListMethod extends PathRequest<Map<String, String>> {

    // Case-insensitive order; names equal ignoring case are ordered case-sensitively.
    private static Comparator<String> firmOrder = new Comparator<String>() {
        @Override
        public int compare(String s1, String s2) {
            int result = String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
            // Example: "abc" and "ABC" tie ignoring case, so compareTo decides and "ABC" sorts
            // first; both stay in the map as separate keys.
            return (result == 0) ? s1.compareTo(s2) : result;
        }
    };

    public GetDatabaseListMethod(String module, int requestCode, String firmId, Logger logger) {
        super(module, requestCode, firmId, null, logger);
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getPath() {
        return "/GetDatabaseList" + buildPathSuffix();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected Map<String, String> parseResult(JSONObject resultJson) throws JSONException {
        JSONArray databaseListJson = getData(resultJson).getJSONArray("firmy");
        Map<String, String> firms = new TreeMap<>(firmOrder);
        for (int i = 0; i < databaseListJson.length(); i++) {
            JSONArray databaseJson = databaseListJson.getJSONArray(i);
            // Each entry must be an array of at least two strings; a repeated first string
            // replaces the earlier pair's value.
            firms.put(databaseJson.getString(0), databaseJson.getString(1));
        }
        return firms;
    }
}
