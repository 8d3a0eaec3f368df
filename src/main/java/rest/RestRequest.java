/*
 * Describes one call for RestClient: headers, timeout in seconds, path, method, body, and parsing
 * of the returned text.
 */
package rest;

import app.error2.ServerException;

import java.util.Map;

public interface RestRequest<T>
{
    Map<String,String> getHeaders();

    int getTimeout();

    String getPath();

    String getMethod();

    String getBody() throws ServerException;

    T parse(String data) throws ServerException;
}
