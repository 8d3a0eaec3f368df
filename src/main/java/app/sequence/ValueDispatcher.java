/*
 * Drains a ValueCursor into a Sender under one fixed key, making one send call for each value
 * read.
 */
package app.sequence;

import app.result.Result;

public class ValueDispatcher {
    private final String key;
    private final Sender sender;
    private final ValueCursor cursor;

    public ValueDispatcher(String key, Sender sender, ValueCursor cursor) {
        this.key = key;
        this.sender = sender;
        this.cursor = cursor;
    }

    public void release() {
        cursor.close();
    }

    // Sends values from the cursor until an empty value is read; stops at the first failure
    public Result<Void> sendFirstSuccessful() {
        Result<String> currentResult = cursor.nextValue();
        if (currentResult.isFailure()) {
            // A read failure is returned immediately without closing the cursor; release() is the
            // way to close it afterwards.
            return currentResult.toFailure();
        }
        while (!currentResult.getValue().isEmpty()) {
            Result<Void> sendResult = sender.send(key, currentResult.getValue());

            if (sendResult.isFailure()) {
                // When a send fails, the cursor is committed rather than closed, and commit's own
                // Result is ignored.
                cursor.commit();
                return sendResult.toFailure();
            } else {
                currentResult = cursor.nextValue();
                if (currentResult.isFailure()) {
                    return currentResult.toFailure();
                }
            }
        }

        // Only the path that reaches an empty value closes the cursor. For example, reading "a",
        // "b", "" makes two sends and then a close.
        cursor.close();

        return Result.success(null);
    }
}
