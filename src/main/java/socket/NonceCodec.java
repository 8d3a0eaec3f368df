/*
 * Packs a length into two bytes, high byte first, and back; for example, 300 becomes 0x01, 0x2C.
 */
package socket;

/**
 * The two length bytes of a FiskalPro envelope: the data length, high byte first.
 */
public class NonceCodec {

    public byte[] encodeLength(int length) {
        return new byte[]{(byte) (length >> 8), (byte) length};
    }

    public int decodeLength(byte[] length) {
        // Masking with 0xFF stops a byte of 0x80 or more from reading as negative.
        return ((length[0] & 0xFF) << 8) | (length[1] & 0xFF);
    }
}
