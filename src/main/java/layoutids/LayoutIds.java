package layoutids;

import sk.belvifen.casnik.R;

/**
 * The fiscal module's layouts.
 */
public final class LayoutIds {
    public static final int buttonGrid = R.layout.view_home;
}
