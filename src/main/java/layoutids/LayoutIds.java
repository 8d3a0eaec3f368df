package layoutids;

import sk.belvifen.casnik.R;

/**
 * The fiscal module's layouts.
 */
public final class LayoutIds {
    public static final int buttonGrid = R.layout.view_home;
    public static final int PAYMENT_FORM = R.layout.view_form_address;
    public static final int REVIEW_DETAILS = R.layout.view_form_balance;
    public static final int text_form = R.layout.view_form_invoice;
    public static final int option_form = R.layout.view_form_transfer;
}
