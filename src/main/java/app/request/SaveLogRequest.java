/*
 * POST request to /SaveLogData that sends the file attachment as its body and has no secondary
 * key. Any reply whose code is 0 gives an empty SaveLogResponse, because the result object is
 * never read.
 */
package app.request;

import org.json.JSONObject;

import app.json2.FileAttachment;
import app.json2.JsonSerializable;
import app.response.SaveLogResponse;

public class SaveLogRequest extends ApiRequest<SaveLogResponse> {
    private final FileAttachment logData;

    public SaveLogRequest(int apiVersion, FileAttachment logData) {
        super("POST", apiVersion, null);
        this.logData = logData;
    }

    @Override
    public String getPath() {
        return "/SaveLogData";
    }

    @Override
    protected JsonSerializable getRequestBody() {
        return logData;
    }

    @Override
    SaveLogResponse parseResult(JSONObject result) {
        return new SaveLogResponse();
    }
}
