/*
 * Server error from POS calls; its numeric code picks the gateway's payment error type.
 */
package app.pos;

import app.error2.ServerException;

public class PosException extends ServerException {
    public PosException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
