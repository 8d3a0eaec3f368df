package app.res2;

/**
 * Holds a generated resource ID.
 */
public final class ResourceIds {
    /**
     * Compile-time constant; any class reading it must be recompiled after a change.
     */
    public static final int resourceId = 0x7f070065;
}
