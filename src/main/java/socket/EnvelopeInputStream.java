/*
 * Parses incoming envelopes as two length bytes, then data of the length NonceCodec decodes, then
 * one control byte; no header is read. Short reads or a missing control byte become
 * ProtocolException -80004. readEnvelope maps IO failures to codes: connect failure -80006, socket
 * timeout -80008, interruption -80007, broken pipe -80003 as BrokenPipeException so
 * EnvelopeExchange can retry, and other IO errors -80003.
 */
package socket;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class EnvelopeInputStream extends FilterInputStream implements EnvelopeInput {
    private NonceCodec codec;

    public EnvelopeInputStream(InputStream in, NonceCodec nonceCodec) {
        super(in);
        this.codec = nonceCodec;
    }

    private void checkReadCount(int expectedBytes, int readBytes) throws ProtocolException {
        // readFully's -1 for an empty stream also fails here, unless dataLength is itself -1.
        if (readBytes != expectedBytes) {
            throw new ProtocolException(-80004,
                    "Failed to read envelope data bytes from stream. " +
                            "Read bytes count: " + readBytes + ", " +
                            "expected bytes count: " + expectedBytes, null);
        }
    }

    // The length field is always 2 bytes; reading fewer means the envelope is corrupted.
    private void checkLengthCount(int readCount) throws ProtocolException {
        if (2 == readCount) return;
        throw new ProtocolException(-80004,
                "Failed to read envelope length bytes from stream. " +
                        "Read bytes count: " + readCount, null);
    }

    private byte readControl() throws IOException, ProtocolException {
        // read() yields 0 to 255, or -1 at end of stream, which checkControl rejects.
        int controlByte = read();
        checkControl(controlByte);
        // For example 200 becomes the signed byte -56, matching what Checksum.xor computes.
        return (byte) (controlByte & 0xFF);
    }

    // Reads until the buffer is full or the stream ends; returns -1 if nothing was read before the end.
    private int readFully(byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int count = read(buffer, total, buffer.length - total);
            // With a 2-byte buffer, a stream ending after one byte returns 1, which
            // checkLengthCount rejects.
            if (count < 0) return total == 0 ? count : total;
            total += count;
        }
        return total;
    }

    private byte[] readData(byte[] length) throws IOException, ProtocolException {
        // A zero length gives an empty array, readFully returns 0 without reading, and the check
        // passes.
        int dataLength = codec.decodeLength(length);
        byte[] data = new byte[dataLength];
        int readBytes = readFully(data);
        checkReadCount(dataLength, readBytes);
        return data;
    }

    private Envelope readEnvelopeBytes() throws IOException, ProtocolException {
        // Thread.interrupted clears the interrupt flag while testing it, and nothing is consumed
        // from the stream.
        if (Thread.interrupted()) {
            throw new InterruptedIOException(
                    "Envelope will not be read from stream - thread was interrupted");
        }
        byte[] length = readLength();
        byte[] data = readData(length);
        // The control byte is read last, after the data, in the same order EnvelopeOutputStream
        // writes it.
        byte control = readControl();
        return new Envelope(null, length, data, control);
    }

    private byte[] readLength() throws IOException, ProtocolException {
        byte[] length = new byte[2];
        int readCount = readFully(length);
        checkLengthCount(readCount);
        return length;
    }

    private void checkControl(int controlByte) throws ProtocolException {
        if (controlByte >= 0) return;
        throw new ProtocolException(-80004,
                "Failed to read envelope control code byte from stream. " +
                        "Read byte: " + controlByte, null);
    }

    @Override
    public Envelope readEnvelope() throws ProtocolException {
        try {
            return readEnvelopeBytes();
        } catch (ConnectException e) {
            throw new ProtocolException(-80006, e);
        } catch (SocketTimeoutException e) {
            throw new ProtocolException(-80008, e);
        } catch (InterruptedIOException e) {
            throw new ProtocolException(-80007, e);
        } catch (IOException e) {
            // Broken pipe is recognised only by this exact exception message.
            if (e instanceof SocketException && "Broken pipe".equals(e.getMessage())) {
                throw new ProtocolException.BrokenPipeException(-80003, e);
            }
            throw new ProtocolException(-80003, e);
        }
    }
}
