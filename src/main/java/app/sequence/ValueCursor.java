/*
 * Reads values one at a time and offers separate commit and close steps.
 */
package app.sequence;

import app.result.Result;

public interface ValueCursor {

    Result<String> nextValue();

    void close();

    Result<Void> commit();

}
