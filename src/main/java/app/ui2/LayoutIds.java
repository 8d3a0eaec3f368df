/*
 * Holds two fixed integer identifiers for layouts.
 */
package app.ui2;

public final class LayoutIds {
    public static final int layoutHeader = 2131492919;

    public static final int layoutItem = 2131492920;
}
