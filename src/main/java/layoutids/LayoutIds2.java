/*
 * Holds two int constants used as layout ids, mainLayout and detailLayout.
 */
package layoutids;

public final class LayoutIds2 {
    public static final int mainLayout = 2131558401;

    public static final int detailLayout = 2131558402;
}
