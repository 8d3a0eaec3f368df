/*
 * Holds one int constant used as a layout id, referred to by name.
 */
package layoutids;

public final class ContentLayoutIds {
public static final int layout = 2131689473;
}
