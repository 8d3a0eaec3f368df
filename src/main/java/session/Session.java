package session;

/**
 * A stock document as the sync layer sees it (TransactionRecord).
 */
public interface Session {
}
