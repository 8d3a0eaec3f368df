/*
 * Reads a printer status JSON once, in the constructor, into final fields. A missing "ready" key
 * counts as not ready, because optBoolean returns false.
 */
package status;

import app.model2.ValidationMessages;

import org.json.JSONObject;

/**
 * The eKasa device's printer state: its validation messages and whether it is ready.
 */
public class PrinterStatus {
    private final ValidationMessages validation;
    private final boolean ready;

    public PrinterStatus(JSONObject json) {
        this.validation = new ValidationMessages(json);
        this.ready = json.optBoolean("ready");
    }

    public ValidationMessages getValidation() {
        return validation;
    }

    public boolean isReady() {
        return ready;
    }
}
