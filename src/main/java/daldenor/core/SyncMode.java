/*
 * Four plain constants with no fields or behaviour of their own.
 */
package daldenor.core;

public enum SyncMode {
    DATASNAP, DATASNAP_UPLOAD, DALDENOR, OK
}
