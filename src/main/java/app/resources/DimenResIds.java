/*
 * Holds three fixed integer resource identifiers that a static initializer sets once.
 */
package app.resources;

public final class DimenResIds {

    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        firstResId = 2131165345;
        secondResId = 2131165346;
        thirdResId = 2131165347;
    }
}
