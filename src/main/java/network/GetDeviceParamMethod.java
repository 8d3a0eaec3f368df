/*
 * POSTs the given parameters to /getDeviceParam and wraps the reply's "param" object in a
 * StoreConfig.
 */
package network;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.StoreConfig;
import scenario.Logger;

public class GetDeviceParamMethod extends PathRequest<StoreConfig> {
    private JSONObject params;

    public GetDeviceParamMethod(int requestCode, JSONObject params, Logger logger) {
        super(null, requestCode, null, null, logger);
        this.params = params;
    }

    private JSONObject getParam(JSONObject dataJson) throws JSONException {
        return dataJson.getJSONObject("param");
    }

    @Override
    public String getBody() {
        // The parameters are sent as given, so a null params object throws NullPointerException
        // here.
        return params.toString();
    }

    @Override
    public String getPath() {
        return "/getDeviceParam";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected StoreConfig parseResult(JSONObject resultJson) throws JSONException {
        return new StoreConfig(getParam(resultJson));
    }
}
