/*
 * Stores one framed message and makes defensive copies in the constructor and in every getter, so
 * neither the creator nor any reader can change the stored arrays. A null array stays null, which
 * is how an envelope without a header is represented. toString joins the parts with bars and
 * leaves the header out when it is absent.
 */
package socket;

import java.util.Arrays;

import format.ByteFormatter;

/**
 * Bytes holder for envelope object (message)
 *  - header (optional)
 *  - length (2 bytes)
 *  - data (any length)
 *  - control code byte (1 byte)
 */
class Envelope {
    private final byte[] header;
    private final byte[] length;
    private final byte[] data;
    private final byte control;

    Envelope(byte[] header, byte[] length, byte[] data, byte control) {
        this.header = copyOf(header);
        this.length = copyOf(length);
        this.data = copyOf(data);
        this.control = control;
    }

    private byte[] copyOf(byte[] source) {
        // Null passes through so an absent header is preserved rather than becoming an empty
        // array.
        if (null == source) return null;
        return Arrays.copyOf(source, source.length);
    }

    byte getControl() {
        return control;
    }

    byte[] getData() {
        return copyOf(data);
    }

    byte[] getLength() {
        return copyOf(length);
    }

    byte[] getHeader() {
        return copyOf(header);
    }

    @Override
    public String toString() {
        ByteFormatter formatter = new ByteFormatter();
        // Output looks like "[ header| length| data| control ]" and omits the header segment for
        // incoming envelopes.
        return "[ " +
                (null == header ? "" : formatter.formatBytes(header) + "| ") +
                formatter.formatBytes(length) + "| " +
                formatter.formatBytes(data) + "| " +
                formatter.formatByte(control) + " ]";
    }
}
