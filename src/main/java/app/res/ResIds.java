/*
 * Holds two integer resource ids, assigned once in a static initializer.
 */
package app.res;

public final class ResIds {
    public static final int titleStringId;
    public static final int subtitleStringId;

    static {
        titleStringId = 2131361796;
        subtitleStringId = 2131361810;
    }
}
