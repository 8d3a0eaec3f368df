package layoutids;

import sk.belvifen.casnik.R;

/**
 * The fiscal module's view and navigation ids.
 */
public final class ViewIds {
    public static final int transferFormFragment = R.id.transferFormFragment;
}
