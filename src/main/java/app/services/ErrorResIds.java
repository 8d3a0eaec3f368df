/*
 * Holds one fixed integer resource identifier that its static block sets.
 */
package app.services;

public final class ErrorResIds {
    public static final int resId;

    static {
        resId = 2131820622;
    }
}
