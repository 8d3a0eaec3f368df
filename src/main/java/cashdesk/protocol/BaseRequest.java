/*
 * Turns a ReportType into a one-entry parameter map whose "typ" value is the type's code.
 */
package cashdesk.protocol;

import app.receipt.ReportType;

import java.util.HashMap;
import java.util.Map;

/**
 * A closure report request: the report type goes in "typ" by its code ("Z", "X", "I", ...).
 */
public class BaseRequest implements ParamSource {

    private final ReportType type;

    protected BaseRequest(ReportType type) {
        this.type = type;
    }

    @Override
    public Map<String, String> toParams() {
        Map<String, String> result = new HashMap<>();
        // A null type fails here with a NullPointerException, since the constructor does not check
        // it.
        result.put("typ", type.getCode());
        return result;
    }
}
