/*
 * Fronts a TerminalSession and a SessionSubmitter; submit hands the session's current receipt
 * state to the submitter.
 */
package pos.session;

import app.receipt.FullReceipt;
import pos.payment.result.PaymentResult;

public class SessionManager {
    private final TerminalSession session;
    private final SessionSubmitter submitter;

    public SessionManager(TerminalSession session, SessionSubmitter submitter) {
        this.session = session;
        this.submitter = submitter;
    }

    public boolean isActive() {
        return session.isActive();
    }

    public void reset() {
        session.reset();
    }

    /**
     * The state is read at call time, and the session is not reset afterwards.
     */
    public PaymentResult<Void> submit() {
        FullReceipt receipt = session.getState();
        return submitter.submit(receipt);
    }
}
