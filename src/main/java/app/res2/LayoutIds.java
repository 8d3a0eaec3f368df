package app.res2;

/**
 * Holds a generated resource ID.
 */
public final class LayoutIds {
    /**
     * Compile-time constant, so classes that read it inline the value when compiled.
     */
    public static final int resourceId = 0x7f040131;
}
