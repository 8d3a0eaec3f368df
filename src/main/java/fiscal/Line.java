/*
 * Wraps a JSONObject as received; toJson returns that same object, so changes made to it show
 * through.
 */
package fiscal;

import org.json.JSONObject;

/**
 * Part of an eKasa document as the device sends it in JSON, kept as read.
 */
public class Line {

    private final JSONObject json;

    public Line(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }
}
