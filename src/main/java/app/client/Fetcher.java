/*
 * Single operation: execute an Index request, returning an IndexResponse or throwing ApiException.
 */
package app.client;

import app.json2.Index;
import app.response.IndexResponse;

public interface Fetcher {
    IndexResponse execute(Index request) throws ApiException;
}
