/*
 * send builds a SaveLogRequest from the stored max version and the file, and the static call runs
 * any request through the RestClient and turns each failure into an ApiException, so callers
 * handle one exception type.
 */
package app.invoke;

import app.client.ApiException;
import app.client.DatasnapInvoker;
import app.client.DatasnapResponseException;
import app.error2.ClientException;
import app.error2.ServerException;
import app.json2.FileAttachment;
import app.net.Request;
import app.request.SaveLogRequest;
import rest.RestClient;

/**
 * Sends log files to the back office (POST /SaveLogData); the max version is the timeout of a
 * call in seconds, as for the other back-office calls.
 */
public class InvokerImpl implements DatasnapInvoker {
    private final RestClient protocol;
    private final int level;
    private final int maxVersion;

    public InvokerImpl(RestClient protocol, int level, int maxVersion) {
        this.protocol = protocol;
        this.level = level;
        this.maxVersion = maxVersion;
    }

    @Override
    public void send(FileAttachment filePayload) throws ApiException {
        call(protocol, new SaveLogRequest(maxVersion, filePayload));
    }

    /**
     * Runs one request: an error answer of the server becomes DatasnapResponseException, a
     * failed connection -40007, a timeout -40008 and any other failure -40003.
     */
    public static <T> T call(RestClient protocol, Request<T> request) throws ApiException {
        try {
            return request.parseResponse(protocol.execute(request));
        } catch (ClientException e) {
            throw new DatasnapResponseException(e);
        } catch (ApiException e) {
            throw e;
        } catch (ServerException e) {
            // Only the two codes are translated one to one; every other server code, e.g. -10020,
            // becomes -40003 and survives only as the cause.
            int code = e.getCode() == -10014 ? -40007 : e.getCode() == -10015 ? -40008 : -40003;
            throw new ApiException(code, "Datasnap call failed.", e);
        }
    }
}
