/*
 * Buffered input stream that copies every byte it returns into a TraceBuffer and emits one trace
 * line per read call.
 */
package calvetor;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class TracingInputStream extends BufferedInputStream {
    private final TraceBuffer tap;

    public TracingInputStream(InputStream in, TraceBuffer tap) {
        super(in);
        this.tap = tap;
    }

    /**
     * Only the bytes actually read, from off to off + read, are traced. A result of -1 or 0 writes
     * no line.
     */
    private void recordBytes(byte[] b, int off, int read) {
        if(read > 0) {
            byte[] arr = Arrays.copyOfRange(b, off, off + read);
            tap.writeBytes(arr);
            tap.flushLine();
        }
    }

    @Override
    public synchronized int read() throws IOException {
        final int res = super.read();
        tap.writeByte(res);
        tap.flushLine();
        return res;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        int read = super.read(b, off, len);
        recordBytes(b, off, read);
        return read;
    }
}
