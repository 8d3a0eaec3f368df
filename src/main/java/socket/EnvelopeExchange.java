/*
 * Sends and receives raw payloads over a Connection, with EnvelopeCodec handling framing and
 * checks. Each operation catches BrokenPipeException once, closes the connection and retries a
 * single time. A failure on the retry, or any other ProtocolException, goes to the caller.
 */
package socket;

public class EnvelopeExchange {
    private final Connection connection;
    private final EnvelopeCodec codec;

    public EnvelopeExchange(Connection connection, EnvelopeCodec codec) {
        this.connection = connection;
        this.codec = codec;
    }

    public void close() {
        connection.close();
    }

    public byte[] receive(int timeout) throws ProtocolException {
        try {
            EnvelopeInput input = connection.getInput(timeout);
            Envelope envelope = input.readEnvelope();
            codec.verify(envelope);
            return envelope.getData();
        } catch (ProtocolException.BrokenPipeException e) {
            // close clears the cached socket and streams, so getInput opens new ones for the
            // retry.
            connection.close();
            Envelope retry = connection.getInput(timeout).readEnvelope();
            // The retried envelope is verified too, so a bad checksum still throws -80004.
            codec.verify(retry);
            return retry.getData();
        }
    }

    public void send(byte[] data, int timeout) throws ProtocolException {
        try {
            Envelope envelope = codec.encode(data);
            EnvelopeOutput output = connection.getOutput(timeout);
            output.writeEnvelope(envelope);
        } catch (ProtocolException.BrokenPipeException e) {
            // The envelope is rebuilt after reconnecting, and getOutput opens a fresh stream
            // before it is written.
            connection.close();
            Envelope retry = codec.encode(data);
            connection.getOutput(timeout).writeEnvelope(retry);
        }
    }
}
