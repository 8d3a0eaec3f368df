package socket;

/**
 * Represents connection with input
 * and output packet streams
 */
public interface Connection {

    /**
     * The timeout is used when the stream has to be opened.
     */
    EnvelopeInput getInput(int timeout) throws ProtocolException;

    EnvelopeOutput getOutput(int timeout) throws ProtocolException;

    void close();
}
