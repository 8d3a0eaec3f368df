/*
 * Immutable reply that holds the status byte and either a text message or the raw bytes. The array
 * is copied on the way in and on every getData() call, so no caller can alter the stored bytes.
 */
package fiscal.errors;

import java.util.Arrays;

public class FiscalResponse {

    private final byte code;

    private final String message;

    private final byte[] data;

    FiscalResponse(byte code, String message) {
        this(code, message, null);
    }

    FiscalResponse(byte code, byte[] data) {
        this(code, null, data);
    }

    private FiscalResponse(byte code, String message, byte[] data) {
        this.code = code;
        this.message = message;
        this.data = data != null ? Arrays.copyOf(data, data.length) : null;
    }

    public byte getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getData() {
        return data != null ? Arrays.copyOf(data, data.length) : null;
    }
}
