/*
 * Holds a single fixed integer resource identifier, set in a static block.
 */
package app.resources;

public final class StringResIds {
    public static final int resId;

    static {
        resId = 2130969292;
    }
}
