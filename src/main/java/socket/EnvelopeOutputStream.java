/*
 * Writes an envelope as the header when present, then length, data and control byte, and flushes
 * so the message leaves any buffers at once. Write failures map to the same ProtocolException
 * codes as EnvelopeInputStream, with broken pipe raised as BrokenPipeException.
 */
package socket;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class EnvelopeOutputStream extends FilterOutputStream implements EnvelopeOutput {
    public EnvelopeOutputStream(OutputStream output) {
        super(output);
    }

    private void writeBytes(Envelope envelope) throws IOException {
        // Checking first means an interrupted thread writes no partial envelope; the check also
        // clears the interrupt flag.
        if (Thread.interrupted()) {
            throw new InterruptedIOException(
                    "Envelope will not be written to stream - thread was interrupted");
        }
        byte[] header = envelope.getHeader();
        if (null != header) write(header);
        write(envelope.getLength());
        write(envelope.getData());
        // write(int) keeps the low eight bits, so a negative control byte is sent as the same byte
        // value.
        write(envelope.getControl());
        flush();
    }

    @Override
    public void writeEnvelope(Envelope envelope) throws ProtocolException {
        try {
            writeBytes(envelope);
        } catch (ConnectException e) {
            throw new ProtocolException(-80006, e);
        } catch (SocketTimeoutException e) {
            throw new ProtocolException(-80008, e);
        } catch (InterruptedIOException e) {
            throw new ProtocolException(-80007, e);
        } catch (IOException e) {
            if (e instanceof SocketException && "Broken pipe".equals(e.getMessage())) {
                throw new ProtocolException.BrokenPipeException(-80003, e);
            }
            throw new ProtocolException(-80003, e);
        }
    }

    @Override
    public void close() throws IOException {
        // FilterOutputStream.close flushes before closing the wrapped stream.
        super.close();
    }
}
