/*
 * Describes one JSON POST for a RestClient and turns the reply object into T. The body provider is
 * serialized only when getBody is called. getHeaders returns the live header map, so callers such
 * as BaseApi.prepare can add headers before the client sends the request. execute is the entry
 * point: it hands the request to the client, passes the reply to the subclass's parse, and remaps
 * a ServerException to a DaldenorException.
 */
package api;

import app.error2.ServerException;
import daldenor.DaldenorException;
import json.parse.JsonProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rest.RestClient;
import rest.RestRequest;

/**
 * One JSON POST to the eKasa device's REST API; parse turns the reply object into T. Transport
 * failures become DaldenorException: -30006 no connection, -30010 timed out, -30003 any other.
 */
public abstract class ApiRequest<T> implements RestRequest<T> {
    private final String path;
    private final JsonProvider body;
    private final Map<String, String> headers = new HashMap<>();

    protected ApiRequest(String path, JsonProvider body, Map<String, String> headers) {
        this.path = path;
        this.body = body;
        if (headers != null) {
            this.headers.putAll(headers);
        }
        // Content-Type is set after the caller's headers are copied, so it always overrides any
        // Content-Type the caller passed.
        this.headers.put("Content-Type", "text/plain;charset=UTF-8");
    }

    protected abstract T parse(JSONObject object) throws JSONException;

    public T execute(RestClient client) throws DaldenorException {
        try {
            return parse(client.execute(this));
        } catch (ServerException e) {
            int code = e.getCode() == -10014 ? -30006 : e.getCode() == -10015 ? -30010 : -30003;
            throw new DaldenorException(code, "eKasa device call failed: " + e.getMessage(), e);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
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
            // A null body provider sends no body. A JSONException while serializing becomes
            // ServerException -10004.
            return body == null ? null : body.toJson().toString();
        } catch (JSONException e) {
            throw new ServerException(-10004, e);
        }
    }

    @Override
    public T parse(String data) throws ServerException {
        try {
            return parse(new JSONObject(data));
        } catch (JSONException e) {
            throw new ServerException(-10004, e);
        }
    }
}
