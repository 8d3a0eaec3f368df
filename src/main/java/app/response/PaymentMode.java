/*
 * The two payment types PaymentResponse can hold.
 */
package app.response;

public enum PaymentMode {
    NORMAL,
    UNKNOWN,
}
