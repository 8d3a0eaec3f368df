/*
 * Caches one socket to host:port and one input and one output envelope stream. Subclasses build
 * the streams in openInput and openOutput and can share the socket through openSocket. getInput
 * and getOutput reuse the cached streams; close discards the socket and both streams, so the next
 * get call opens everything again. Failures while opening become ProtocolException -80006.
 */
package socket;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;

/**
 * Implements synchronous socket connection which could
 * be reinitialized if broken
 */
public abstract class SocketConnection implements Connection {
    private final String host;
    private final int port;
    private Socket socket;
    private EnvelopeOutput output;
    private EnvelopeInput input;

    protected SocketConnection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * For example, prefix "input" gives "Failed to get input stream from socket".
     */
    private ProtocolException streamError(Throwable cause, String prefix) {
        return new ProtocolException(-80006, "Failed to get " + prefix + " stream from socket", cause);
    }

    private void closeInput() {
        if (null == input) return;
        try {
            input.close();
        } catch (IOException e) {
            // do nothing
        } finally {
            // Cleared even when close throws, so the next getInput always opens a new stream.
            input = null;
        }
    }

    private void closeOutput() {
        if (null == output) return;
        try {
            output.close();
        } catch (IOException e) {
            // do nothing
        } finally {
            output = null;
        }
    }

    private void closeSocket() {
        if (null == socket) return;
        try {
            socket.close();
        } catch (IOException e) {
            // do nothing
        } finally {
            socket = null;
        }
    }

    @Override
    public EnvelopeInput getInput(int timeout) throws ProtocolException {
        if (null == input) {
            try {
                input = openInput(timeout);
            } catch (InterruptedIOException e) {
                throw streamError(e, "input (interrupted)");
            } catch (IOException e) {
                throw streamError(e, "input");
            }
        }
        return input;
    }

    @Override
    public EnvelopeOutput getOutput(int timeout) throws ProtocolException {
        if (null == output) {
            try {
                output = openOutput(timeout);
            } catch (InterruptedIOException e) {
                throw streamError(e, "output (interrupted)");
            } catch (IOException e) {
                throw streamError(e, "output");
            }
        }
        return output;
    }

    @Override
    public void close() {
        // The socket is closed first; errors from closing the streams afterwards are ignored.
        closeSocket();
        closeOutput();
        closeInput();
    }

    protected abstract EnvelopeInput openInput(int timeout) throws IOException;

    protected abstract EnvelopeOutput openOutput(int timeout) throws IOException;

    protected Socket openSocket(int timeout) throws IOException {
        if (null == socket) {
            socket = new Socket(host, port);
            // The timeout is in seconds, e.g. 30 gives a 30000 ms read timeout; it is set only
            // when the socket is first created.
            socket.setSoTimeout(timeout * 1000);
        }
        return socket;
    }
}
