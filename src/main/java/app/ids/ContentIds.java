/*
 * Holds one fixed integer identifier for content.
 */
package app.ids;

public final class ContentIds {
    public static final int contentLayout = 2131296889;
}
