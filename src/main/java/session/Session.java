package session;

import common.ResultTag;

/**
 * A stock document as the sync layer sees it (TransactionRecord).
 */
public interface Session extends ResultTag {
}
