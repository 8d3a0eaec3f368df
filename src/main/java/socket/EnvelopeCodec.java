/*
 * Builds outgoing envelopes and checks incoming ones. encode gets the length bytes from
 * NonceCodec, XORs the data into the control byte and adds the fixed two-byte header. verify
 * recomputes that XOR over the data and throws ProtocolException -80004 on a mismatch.
 */
package socket;

public class EnvelopeCodec {
    /**
     * Shared header written in front of every encoded envelope; incoming envelopes are read
     * without it.
     */
    private static final byte[] controlCode = new byte[]{0x01, 0x01};
    private NonceCodec nonceSource;
    private Checksum checksum;

    public EnvelopeCodec(NonceCodec nonceSource, Checksum checksum) {
        this.nonceSource = nonceSource;
        this.checksum = checksum;
    }

    Envelope encode(byte[] data) {
        byte[] length = nonceSource.encodeLength(data.length);
        byte control = checksum.xor(data);
        return new Envelope(controlCode, length, data, control);
    }

    void verify(Envelope envelope) throws ProtocolException {
        if (checksum.verify(envelope.getData(), envelope.getControl())) return;
        throw new ProtocolException(-80004,
                "Envelope does not contain correct control code", null);
    }
}
