/*
 * Holds an attribute id array and the index constants FIRST, SECOND and THIRD into it.
 */
package app.theme;

/**
 * Theme attribute ids and their indices
 */
public final class ThemeAttrs {

    public static final int[] attrs = new int[]{
            2130969176,
            2130969253,
            2130969340
    };

    /**
     * Each index must match its position in attrs.
     */
    public static final int FIRST = 0;

    public static final int SECOND = 1;

    public static final int THIRD = 2;
}
