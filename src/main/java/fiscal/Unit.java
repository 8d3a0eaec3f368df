/*
 * Holds a JSONObject as received, with no parsing, validation or accessor.
 */
package fiscal;

import org.json.JSONObject;

/**
 * Part of an eKasa document as the device sends it in JSON, kept as read.
 */
public class Unit {

    private final JSONObject json;

    public Unit(JSONObject json) {
        this.json = json;
    }
}
