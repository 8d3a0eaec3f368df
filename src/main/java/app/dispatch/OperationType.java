/*
 * Lists the five operation kinds that a resolver turns into codes.
 */
package app.dispatch;

public enum OperationType {
    STATUS,
    POS,
    DOWNLOAD,
    DALDENOR,
    UPLOAD
}
