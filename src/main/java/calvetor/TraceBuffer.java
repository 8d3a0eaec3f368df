/*
 * Collects traced bytes into a raw byte buffer and a formatted header line. flushLine writes both
 * to the sink as one "[header] ~> [text]" line and resets them. The caller supplies the buffer,
 * line, charset and formatter, and flushLine must run before the buffer overflows, or put throws
 * BufferOverflowException.
 */
package calvetor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

import format.ByteFormatter;

public class TraceBuffer {
    public interface TraceSink {
        void write(String line);
    }

    private final TraceSink sink;
    private final ByteBuffer buffer;

    private final StringBuffer line;

    private final Charset charset;
    private final ByteFormatter formatter;

    public TraceBuffer(TraceSink sink, ByteFormatter formatter, StringBuffer line, ByteBuffer buffer, Charset charset) {
        this.sink = sink;
        this.formatter = formatter;
        this.line = line;
        this.buffer = buffer;
        this.charset = charset;
    }

    private void appendByte(byte b) {
        buffer.put(b);
        String formatted = formatter.formatByte(b);
        line.append(formatted).append(" ");
    }

    /**
     * Decodes the whole backing array, not just the bytes written. Zero-filling after clear makes
     * the unused tail decode as NUL, which the first replace turns into spaces and the second
     * folds into "   ...".
     */
    void flushLine() {
        String traceLine = new String(buffer.array(), charset)
            .replaceAll("[\\p{Cntrl}&&[^\r\n\t ]]", " ")
            .replaceAll(" +$", "   ...");
        String currHeader = line.toString();
        sink.write("[" + currHeader + "] ~> [" + traceLine + "]");
        ((Buffer) buffer).clear();
        Arrays.fill(buffer.array(), (byte) 0);
        line.delete(0, currHeader.length());
    }

    void writeByte(int b) {
        appendByte((byte) (b & 0xFF));
    }

    void writeBytes(byte[] b) {
        buffer.put(b);
        var formatted = formatter.formatBytes(b);
        line.append(formatted);
    }
}
