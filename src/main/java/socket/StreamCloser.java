package socket;

import java.io.IOException;

/**
 * Represents object with ability to close stream
 * like input, output
 */
interface StreamCloser {
    /**
     * Lets envelope streams be closed through their interface.
     */
    void close() throws IOException;
}
