/*
 * Carries a numeric error code for envelope protocol failures. BrokenPipeException marks the one
 * failure kind EnvelopeExchange catches to reconnect and retry.
 */
package socket;

import app.error2.ServerException;

public class ProtocolException extends ServerException {
    ProtocolException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    ProtocolException(int code, Throwable cause) {
        super(code, cause);
    }

    /**
     * Uses the same code as other IO errors (-80003); only the type tells them apart.
     */
    static class BrokenPipeException extends ProtocolException {
        public BrokenPipeException(int code, Throwable cause) {
            super(code, cause);
        }
    }
}
