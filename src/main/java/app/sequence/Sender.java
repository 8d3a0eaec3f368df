/*
 * Sends one value under a key and reports the outcome as a Result.
 */
package app.sequence;

import app.result.Result;

public interface Sender {
    Result<Void> send(String key, String value);
}
