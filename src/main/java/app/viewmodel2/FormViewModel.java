/*
 * A form model that validates payment form fields through a PaymentController. Each check asks the
 * controller for a field result and passes it, with a FieldId, to the inherited checkField. Holder
 * and expiry are checked when their views lose focus, and the other fields when their check
 * methods are called. getValidatedCard runs the holder and expiry checks when the controller has
 * no session.
 */
package app.viewmodel2;

import android.view.View;

import base.BaseFormModel;
import fields.FieldId;
import app.receipt.InvoiceFormFields;
import app.receipt.PaidReceipt;
import app.session2.PaymentController;

import layoutids.ViewIds;

public class FormViewModel extends BaseFormModel {

    private final PaymentController formData;
    private final View.OnFocusChangeListener focusListener;

    FormViewModel(PaymentController formData) {
        this.formData = formData;
        FormViewModel viewModel = this;
        // Created once in the constructor, so getFocusListener always returns the same listener,
        // which forwards to onFieldFocusLost.
        focusListener = (v, hasFocus) -> { viewModel.onFocusChanged(v,hasFocus); };
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        onFieldFocusLost(view.getId(), hasFocus);
    }

    /** Check holder input error, create holder error message. */
    private void checkHolderField() {
        checkField(formData.updateAmount(), FieldId.HOLDER);
    }
    /** Check expiry input error, create expiry error message. */
    private void checkExpiryField() {
        checkField(formData.updateCount(), FieldId.EXPIRY);
    }

    /**
     * Call specific validation method after field loses focus
     * viewId is @IdRes int
     */
    private void onFieldFocusLost(int viewId, boolean hasFocus) {
        // Validation runs only on focus loss, and only for the holder and expiry views; other view
        // ids are ignored.
        if (!hasFocus) {
            if (viewId == ViewIds.HOLDER) {
                checkHolderField();
            } else if (viewId == ViewIds.EXPIRY) {
                checkExpiryField();
            }
        }
    }

    public void setCardData(PaidReceipt card) {
        formData.connect(card);
    }

    public void setCardholderName(String holder, String number) {
        formData.connectWith(holder, number);
    }

    public InvoiceFormFields getValidatedCard() {
        InvoiceFormFields formSession = formData.getSession();
        // A null session triggers the holder and expiry checks so their errors are set, and null
        // is still returned.
        if( formSession == null )
        {
            checkHolderField();
            checkExpiryField();
        }

        return formSession;
    }

    public View.OnFocusChangeListener getFocusListener() {
        return focusListener;
    }

    public String getNumber() { return formData.getLabel(); }

    /** Get numeric value of expiry month. */
    public Integer getMonth() {
        return formData.getAmount();
    }

    public String getHolder() { return formData.getCode(); }

    public Integer getYear() {
        return formData.getCount();
    }



    public void checkNumberField(boolean append) {
        // Validation runs only when append is true; the month and year checks follow the same
        // rule.
        if( append ) {
            checkField(formData.selectCard(), FieldId.NUMBER);
        }
    }


    public void checkMonthField(boolean append) {
        if( append ) {
            checkField(formData.selectCash(), FieldId.MONTH);
        }
    }

    public void checkYearField(boolean append) {
        if( append ) {
            checkField(formData.selectCheck(), FieldId.YEAR);
        }
    }

    /**
     * City and street are validated on every call, using the result of passing the text to the
     * controller.
     */
    public void checkCityField(String city) {
        checkField(formData.setLabel(city), FieldId.CITY);
    }
    public void checkStreetField(String street) {
        checkField(formData.setCode(street), FieldId.STREET);
    }
}
