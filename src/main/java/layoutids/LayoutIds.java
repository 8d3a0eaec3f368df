/*
 * Layout resource ids under the names the fiscal screens use. Several of the names point at the
 * same layout.
 */
package layoutids;

import sk.belvifen.casnik.R;

/**
 * The fiscal module's layouts.
 */
public final class LayoutIds {
    /**
     * buttonGrid and HOME both point at view_home.
     */
    public static final int buttonGrid = R.layout.view_home;
    public static final int activity = R.layout.activity_daldenor;
    public static final int inputLayout = R.layout.view_daldenor_input;
    public static final int FORM_ADDRESS = R.layout.view_form_address;
    public static final int FORM_BALANCE = R.layout.view_form_balance;
    public static final int FORM_INVOICE = R.layout.view_form_invoice;
    public static final int FORM_TRANSFER = R.layout.view_form_transfer;
    public static final int HOME = R.layout.view_home;
    public static final int LIST_BILL_PAYMENT = R.layout.view_list_bill_payment;
    public static final int LIST_ITEM_BILL_PAYMENT = R.layout.view_list_item_bill_payment;
    /**
     * PAYMENT_FORM, REVIEW_DETAILS, text_form and option_form reuse the four form layouts above,
     * in the same order: address, balance, invoice, transfer.
     */
    public static final int PAYMENT_FORM = R.layout.view_form_address;
    public static final int REVIEW_DETAILS = R.layout.view_form_balance;
    public static final int text_form = R.layout.view_form_invoice;
    public static final int option_form = R.layout.view_form_transfer;
}
