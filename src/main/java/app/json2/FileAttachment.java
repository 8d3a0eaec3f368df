/*
 * JSON payload with a filename and a data string. addFields calls the base first, then uses
 * putOpt, which leaves out any key whose value is null.
 */
package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

public class FileAttachment extends app.json2.JsonPayload {
    private final String filename;
    private final String data;

    public FileAttachment(
            final String filename,
            final String data) {
        this.filename = filename;
        this.data = data;
    }

    @Override
    protected void addFields(JSONObject result) throws JSONException {
        super.addFields(result);
        result.putOpt("filename", filename);
        result.putOpt("data", data);
    }
}
