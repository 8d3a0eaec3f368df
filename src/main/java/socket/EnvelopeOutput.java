/*
 * Writes one envelope to a sink that can be closed through StreamCloser.
 */
package socket;

public interface EnvelopeOutput extends StreamCloser {
    void writeEnvelope(Envelope envelope) throws ProtocolException;
}
