/*
 * Adapts a back-office request to the RestRequest methods: the timeout is the api version and
 * parse forwards to parseResponse, so an implementation supplies just those two.
 */
package app.net;

import app.error2.ServerException;
import rest.RestRequest;

/**
 * A back-office request of the app.request set, sent by rest.RestClient: its api version is the
 * timeout in seconds and parseResponse reads the answer.
 */
public interface Request<T> extends RestRequest<T> {

    int getApiVersion();

    T parseResponse(String response) throws ServerException;

    @Override
    default int getTimeout() {
        return getApiVersion();
    }

    @Override
    default T parse(String data) throws ServerException {
        return parseResponse(data);
    }
}
