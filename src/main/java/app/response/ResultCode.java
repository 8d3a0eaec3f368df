/*
 * Outcome of a request, carried by ResultResponse.
 */
package app.response;

public enum ResultCode {
    SUCCESS,
    FAILURE,
}
