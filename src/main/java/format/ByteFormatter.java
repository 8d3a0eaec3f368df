/*
 * Turns bytes into uppercase two-digit hex text, either one byte at a time or as a run separated
 * by spaces.
 */
package format;

/**
 * Hex dump of the bytes sent to and read from the FiskalPro device, for the socket trace.
 */
public class ByteFormatter {

    public String formatByte(byte b) {
        // Masking with 0xFF reads the byte as unsigned, so -1 prints FF.
        return String.format("%02X", b & 0xFF);
    }

    /** The bytes as hex pairs separated by spaces; null gives an empty text. */
    public String formatBytes(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(formatByte(b));
            }
        }
        return text.toString();
    }
}
