/*
 * Declares one method that returns an integer priority value.
 */
package app.dispatch;

public interface PriorityProvider {
    int getPriority();
}
