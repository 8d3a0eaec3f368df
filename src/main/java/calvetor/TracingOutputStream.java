/*
 * Buffered output stream that records written bytes in a TraceBuffer. A trace line is emitted on
 * each flush and whenever a single-byte write is a newline.
 */
package calvetor;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class TracingOutputStream extends BufferedOutputStream {
    private final TraceBuffer tap;

    public TracingOutputStream(OutputStream out, TraceBuffer tap) {
        super(out);
        this.tap = tap;
    }

    /**
     * Only write(int) checks for a newline, so array writes stay in the current trace line until
     * an explicit flush.
     */
    private void flushIfNewline(int b) throws IOException {
        if (b == '\n') {
            flush();
        }
    }

    @Override
    public void flush() throws IOException {
        tap.flushLine();
        super.flush();
    }

    @Override
    public void write(int b) throws IOException {
        tap.writeByte(b);
        // The newline is recorded before flushing, so it ends its own trace line; the byte reaches
        // the underlying buffer after the flush.
        flushIfNewline(b);
        super.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        tap.writeBytes(b);
        super.write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        var arr = Arrays.copyOfRange(b, off, off + len);
        tap.writeBytes(arr);
        super.write(b, off, len);
    }
}
