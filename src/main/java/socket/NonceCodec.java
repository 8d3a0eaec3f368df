package socket;

/**
 * The 2-byte length field of an envelope, high byte first.
 */
public class NonceCodec {

    byte[] encodeLength(int length) {
        return new byte[]{(byte) (length >> 8), (byte) length};
    }

    int decodeLength(byte[] length) {
        return ((length[0] & 0xFF) << 8) | (length[1] & 0xFF);
    }
}
