package format;

/**
 * Hex dump of envelope bytes for the socket trace, e.g. {0x01, 0xAB} gives "01 AB".
 */
public class ByteFormatter {

    public String formatByte(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    public String formatBytes(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (builder.length() > 0) builder.append(' ');
            builder.append(formatByte(b));
        }
        return builder.toString();
    }
}
