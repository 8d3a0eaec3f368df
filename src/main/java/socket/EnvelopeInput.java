/*
 * Reads one envelope from a source that can be closed through StreamCloser.
 */
package socket;

public interface EnvelopeInput extends StreamCloser {
    Envelope readEnvelope() throws ProtocolException;
}
