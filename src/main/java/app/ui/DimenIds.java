/*
 * Holds a single compile-time int constant named dimenId, nothing else.
 */
package app.ui;

public final class DimenIds {
    public static final int dimenId = 2131099872;
}
