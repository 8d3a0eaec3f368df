/*
 * Maps each operation type to the integer code that Dispatcher forwards.
 */
package app.dispatch;

public interface OperationCodeResolver {
    int resolveCode(OperationType operationType);
}
