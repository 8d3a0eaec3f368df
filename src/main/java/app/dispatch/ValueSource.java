/*
 * Declares one method that supplies an integer value.
 */
package app.dispatch;

public interface ValueSource {
    int getValue();
}
