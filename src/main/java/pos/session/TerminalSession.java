/*
 * Session contract: active flag, reset, and the receipt state to submit.
 */
package pos.session;

import app.receipt.FullReceipt;

public interface TerminalSession {
    boolean isActive();
    void reset();
    FullReceipt getState();
}
