/*
 * Sends one REST request over HttpURLConnection and returns the response body as a string. execute
 * is the entry point. sendRequest builds the URL from baseUrl and the request path, applies
 * headers and timeouts, connects, and writes any body through writeBody. readResponse then turns
 * any status but 200 into a ServerException. execute maps the remaining I/O failures to
 * ServerException codes, so callers only ever see that type.
 */
package rest;

import app.error2.ServerException;
import scenario.Logger;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

class HttpRestClient implements RestClient
{
    private final Logger logger;
    private final String baseUrl;

    HttpRestClient(String protocol, String appId, int version, String path,Logger logger)
    {
        this.logger = logger;
        this.baseUrl = protocol+"://" + appId +":"+ version +path;

        logger.verbose("NETWORK:RESTManager", "Creating connection.");
        logger.verbose("NETWORK:RESTManager","URL: "+baseUrl);
    }

    private <T> String sendRequest(RestRequest<T> request) throws IOException, ServerException
    {
        // getTimeout is in seconds: 5 gives a 5000 ms connect timeout and, below, a 15000 ms read
        // timeout.
        int timeoutMillis=1000*request.getTimeout();

        String url = baseUrl + request.getPath();
        String method = request.getMethod();

        logger.verbose("NETWORK:RESTManager","Connecting to ["+method+"]: " + url);

        URL cUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) cUrl.openConnection();
        conn.setRequestMethod(method);
        //applico i parametri
        applyHeaders(conn, request);

        String requestData = request.getBody();
        String responseData = null;

        // Output is enabled only when there is a body, since writeBody needs getOutputStream,
        // which the connection refuses unless output was enabled.
        conn.setDoOutput(requestData != null);
        conn.setDoInput(true); //used in the class in a second moment

        conn.setConnectTimeout( timeoutMillis);
        conn.setReadTimeout(timeoutMillis * 3);

        logger.warn("NETWORK:RESTManager", "Sending headers: " + conn.getRequestProperties());

        logger.verbose("NETWORK:RESTManager","Connecting...");
        // Headers and timeouts must be set before connecting; after that the body is written and
        // only then is the response read.
        conn.connect();

        //scrivo la request
        writeBody(conn, requestData);

        //leggo la risposta
        responseData = readResponse(conn);

        return responseData;
    }


    private String readResponse( HttpURLConnection conn) throws IOException, ServerException
    {
        int status=conn.getResponseCode();

        String errorData, responseData = null;

        logger.verbose("NETWORK:RESTManager","Http response code: "+status);

        //se errore
        if(status!=HttpURLConnection.HTTP_OK)
        {
            InputStream errorStream = conn.getErrorStream();
            errorData = errorStream != null ? readStream(errorStream) : null;
            logger.warn("NETWORK:RESTManager","Received error: " + errorData);
            throw new ServerException(-10003,errorData);
        }


        // Always true here, because sendRequest enables input before connecting.
        if(conn.getDoInput())
        {
            //leggo dal server
            logger.verbose("NETWORK:RESTManager","Receiving data.");

            responseData=readStream(conn.getInputStream());
            logger.warn("NETWORK:RESTManager","Received data: " + responseData);
        }

        return responseData;
    }

    private <T> void applyHeaders(HttpURLConnection conn, RestRequest<T> request)
    {
        //setto il tipo di connessione
        conn.setRequestProperty("Connection", "close");
        // setRequestProperty replaces rather than adds, so only Keep-Alive is sent; headers from
        // the request, set last in the loop below, likewise override these defaults.
        conn.setRequestProperty("Connection", "Keep-Alive");

        //applico i parametri del tipo di connessione
        conn.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
        conn.setRequestProperty("Accept","application/json");
        conn.setRequestProperty("Accept-Encoding", "identity");

        //setto i parametri di autenticazione
        conn.setRequestProperty("Authorization", "Basic Og==");

        for(Map.Entry<String,String> header : request.getHeaders().entrySet())
        {
            conn.setRequestProperty(header.getKey(),header.getValue());
        }
    }

    private String readStream(InputStream stream) throws IOException
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        // Reads in 16 KB chunks until end of stream and decodes with the platform default charset,
        // not the UTF-8 named in Content-Type.
        byte[] buffer=new byte[16*1024];
        int r;
        while( (r=stream.read(buffer,0,buffer.length)) !=  -1)
        {
            baos.write(buffer,0,r);
        }
        baos.flush();
        return new String(baos.toByteArray());
    }

    private void writeBody(HttpURLConnection conn, String requestData) throws IOException
    {
        if(requestData!=null)
        {
            logger.warn("NETWORK:RESTManager", "Sending data: " + requestData);
            BufferedWriter writer=new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
            writer.write(requestData);
            // Closing the writer flushes its buffer to the connection; without it the body might
            // not be sent.
            writer.close();
        }
    }


    @Override
    public <T> String execute(RestRequest<T> request) throws ServerException
    {
        logger.verbose("NETWORK:RESTManager","Calling server.");

        try
        {
            return sendRequest(request);
        }
        catch(ConnectException e) //errore unable to connect
        {
            logger.exception(e);
            throw new ServerException(-10014,e);
        }
        catch(SocketTimeoutException e) //timeout
        {
            logger.exception(e);
            throw new ServerException(-10015,e);
        }
        catch (InterruptedIOException e) //timeout
        {
            logger.exception(e);
            throw new ServerException(-10015,e);
        }
        catch (IOException e) //ioe
        {
            logger.exception(e);
            throw new ServerException(-10003,e);
        }
    }

}
