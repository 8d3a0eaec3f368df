/*
 * POSTs a DataRequestBody to /getData and turns each entry of the reply's "datasets" object into a
 * SyncTableData named by its key. Module, firm and user are passed as null because this path does
 * not use buildPathSuffix. Each dataset's SQL command is logged as it is parsed.
 */
package network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.error2.ServerException;
import payload.DataRequestBody;
import scenario.Logger;
import sync.SyncTableData;

public class GetDataMethod extends PathRequest<List<SyncTableData>> {
    private DataRequestBody request;

    public GetDataMethod(DataRequestBody request, int requestCode, Logger logger) {
        super(null, requestCode, null, null, logger);
        this.request = request;
    }

    private JSONObject getDatasets(JSONObject resultJson) throws JSONException {
        return resultJson.getJSONObject("datasets");
    }

    @Override
    public String getBody() throws ServerException {
        // A null request sends no body.
        return request == null ? null : request.toJson().toString();
    }

    @Override
    public String getPath() {
        return "/getData";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected List<SyncTableData> parseResult(JSONObject jsonObject) throws JSONException {
        JSONObject datasets = getDatasets(jsonObject);
        Iterator<String> it = datasets.keys();
        // The capacity is only a starting size; the list grows as needed and stays empty when
        // "datasets" has no keys. Its order follows the JSONObject's key iteration.
        List<SyncTableData> list = new ArrayList<>(1);
        while (it.hasNext()) {
            final String key = it.next();
            // Each value must itself be a JSON object, or JSONException ends the whole parse.
            final JSONObject dataObj = datasets.getJSONObject(key);
            SyncTableData data = new SyncTableData(key, dataObj);
            logger.warn("NETWORK:GetDataMethod", "SQL Command for " + data.getName() + ": " + data.getSqlCommand());
            list.add(data);
        }
        return list;
    }
}
