/*
 * XORs every byte of an array into one checksum byte, e.g. {0x01, 0x03} gives 0x02, and compares
 * it with an expected byte.
 */
package socket;

public class Checksum {
    byte xor(byte[] array) {
        byte xorResult = 0;
        for (byte element : array) {
            xorResult ^= element;
        }
        return xorResult;
    }

    boolean verify(byte[] array, byte expected) {
        return xor(array) == expected;
    }
}
