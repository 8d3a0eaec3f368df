/*
 * Wraps a JSONObject without parsing it; the no-argument constructor supplies a new empty one, and
 * the class has no accessor.
 */
package fiscal;

import org.json.JSONObject;

/**
 * The merchant part of an eKasa document, kept as read; the emulator builds an empty one.
 */
public class MerchantInfo {

    private final JSONObject json;

    public MerchantInfo() {
        this(new JSONObject());
    }

    public MerchantInfo(JSONObject json) {
        this.json = json;
    }
}
