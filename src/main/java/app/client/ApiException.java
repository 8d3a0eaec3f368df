/*
 * Server exception whose message appends the cause's message after a space, or just the space when
 * there is no cause.
 */
package app.client;

import app.error2.ServerException;

public class ApiException extends ServerException {
    public ApiException(int code, String message, Throwable cause) {
        super(code, message + " " + (cause == null ? "" : cause.getMessage()), cause);
    }
}
