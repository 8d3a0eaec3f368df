/*
 * Fetcher that can also connect using a JSON request string and a typed payload.
 */
package app.client;

import app.json2.TypedPayload;
import app.response.ConnectResponse;

public interface DatasnapTransport extends Fetcher {
    ConnectResponse connect(String requestJson, TypedPayload requestPayload) throws ApiException;
}
