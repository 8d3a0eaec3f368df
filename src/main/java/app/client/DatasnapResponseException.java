/*
 * ApiException with the fixed code -50006 that wraps a ClientException; getError returns that
 * cause again as its own type.
 */
package app.client;

import app.error2.ClientException;

public class DatasnapResponseException extends ApiException {
    public DatasnapResponseException(ClientException cause) {
        super(-50006, "Server returned error.", cause);
    }

    public ClientException getError() {
        return (ClientException) getCause();
    }
}
