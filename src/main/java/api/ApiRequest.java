package api;

import app.daldenor.model.PrinterSettings;
import app.error2.ServerException;
import daldenor.DaldenorException;
import json.parse.JsonProvider;
import rest.RestClient;
import rest.RestRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One POST of a JSON body to the eKasa device's REST api. The printer settings, when the device
 * prints through a network printer, go with the body under "printer". Transport failures become
 * DaldenorException codes: -30006 no connection, -30010 timed out, -30003 any other.
 */
public abstract class ApiRequest<T> implements RestRequest<T> {
    private final String path;
    private final JsonProvider body;
    PrinterSettings printer;

    public ApiRequest(String path, JsonProvider body, PrinterSettings printer) {
        this.path = path;
        this.body = body;
        this.printer = printer;
    }

    protected abstract T parse(JSONObject object) throws JSONException;

    public T execute(RestClient client) throws DaldenorException {
        try {
            return parse(client.execute(this));
        } catch (DaldenorException e) {
            throw e;
        } catch (ServerException e) {
            if (e.getCode() == -10014) {
                throw new DaldenorException(-30006, "Network connection failed: " + e.getMessage(), e);
            }
            if (e.getCode() == -10015) {
                throw new DaldenorException(-30010, "Network connection timed out: " + e.getMessage(), e);
            }
            throw new DaldenorException(-30003, "Network error occurred while calling REST api: " + e.getMessage(), e);
        }
    }

    @Override
    public T parse(String data) throws ServerException {
        try {
            return parse(new JSONObject(data));
        } catch (JSONException e) {
            throw new DaldenorException(-30003, "Received data are not in expected format.", e);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public int getTimeout() {
        return 30;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getBody() throws ServerException {
        try {
            JSONObject json = body.toJson();
            if (printer != null) {
                json.put("printer", printer.toJson());
            }
            return json.toString();
        } catch (JSONException e) {
            throw new DaldenorException(-30005, "Unable to serialize request data.", e);
        }
    }
}
