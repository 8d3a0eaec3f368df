/*
 * Parses a response's Result value together with optional error details from a JSON object. The
 * result goes through the reader, while both error texts use optString so their absence does not
 * fail parsing.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonReader;

/**
 * Odpověď s atributem Result.
 */
public class ResultResponse {

    private final ResultCode result;

    /**
     * Druh chyby; prázdný řetězec, pokud v odpovědi chybí.
     */
    private final String errorCondition;

    /**
     * Doplňující informace k chybě; prázdný řetězec, pokud v odpovědi chybí.
     */
    private final String additionalResponse;

    private ResultResponse(ResultCode result, String errorCondition, String additionalResponse) {
        this.result = result;
        this.errorCondition = errorCondition;
        this.additionalResponse = additionalResponse;
    }

    /**
     * An ErrorCondition or AdditionalResponse that is present but not a string is turned into its
     * text by optString rather than rejected.
     */
    private ResultResponse(JsonReader json) throws JSONException {
        this(
                json.getState("Result"),
                json.getJson().optString("ErrorCondition"),
                json.getJson().optString("AdditionalResponse")
        );
    }

    public ResultResponse(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    public String getAdditionalResponse() {
        return additionalResponse;
    }

    public String getErrorCondition() {
        return errorCondition;
    }

    public ResultCode getResult() {
        return result;
    }
}
