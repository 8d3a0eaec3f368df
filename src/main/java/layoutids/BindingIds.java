package layoutids;

/**
 * The fiscal module's binding variable ids (the data-binding BR class).
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int firstClickListener = 1;
    public static final int secondClickListener = 2;
}
