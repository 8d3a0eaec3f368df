/*
 * Binds form views to a TransferController. Setters and focus events forward values to the
 * controller and pass each call's result, with its FieldId, to notifyResult; getters read the
 * controller's state back. The sale and transfer id fields are committed only when their input
 * views lose focus, through one listener shared by both views.
 */
package daldato;

import android.view.View;

import app.receipt.TransferFormFields;

import layoutids.ViewIds;

import transfer.TransferController;

import fields.FieldId;

import base.BaseFormModel;

public class FormFieldBinding extends BaseFormModel {
    private final TransferController model;
    private final View.OnFocusChangeListener focusListener;

    FormFieldBinding(TransferController model) {
        this.model = model;
        // Created once, so getFocusListener hands the same instance to every view.
        focusListener = this::onFocusChanged;
    }

    /**
     * Gaining focus does nothing. On losing focus, the view id decides which id field to commit,
     * and views with any other id are ignored.
     */
    private void handleFocusChange(int viewId, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        if (viewId == ViewIds.saleIdInput) {
            applyPrimary();
        } else if (viewId == ViewIds.transferIdInput){
            applySecondary();
        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        handleFocusChange(v.getId(), hasFocus);
    }

    private void applyPrimary() {
        notifyResult(model.updateSaleId(), FieldId.saleId);
    }

    private void applySecondary() {
        notifyResult(model.updateTransferId(), FieldId.transferId);
    }

    public void setCode(String value) {
        notifyResult(model.setReference(value), FieldId.reference);
    }

    /**
     * Only true selects card; false is not passed to the controller. The cash and check setters
     * below follow the same rule.
     */
    public void setVisibleFirst(boolean value) {
        if (value) {
            notifyResult(model.setCard(), FieldId.card);
        }
    }

    public void setVisibleSecond(boolean value) {
        if (value) {
            notifyResult(model.setCash(), FieldId.cash);
        }
    }

    public void setVisibleThird(boolean value) {
        if (value) {
            notifyResult(model.setCheck(), FieldId.check);
        }
    }

    public void setLabel(String value) {
        notifyResult(model.setCategory(value), FieldId.category);
    }

    public void setChecked(boolean value) {
        notifyResult(model.setInitial(value), FieldId.initial);
    }

    public void setExpanded(boolean value) {
        notifyResult(model.setEnabled(value), FieldId.enabled);
    }

    /**
     * Returns the state built by the controller. When that state is null, both id fields are
     * committed again so their results are reported, and null is still returned.
     */
    public TransferFormFields getSelection() {
        TransferFormFields result = model.createState();
        if (result == null) {
            applyPrimary();
            applySecondary();
        }
        return result;
    }

    public String getText() {
        return model.getReference();
    }

    public Integer getNumber() {
        return model.getSaleId();
    }

    public String getLabel() {
        return model.getCategory();
    }

    public Integer getCount() {
        return model.getTransferId();
    }

    /**
     * Returns VISIBLE for a deposit transfer and GONE otherwise.
     */
    public int getVisibility() {
        return model.isDeposit()
                ? View.VISIBLE
                : View.GONE;
    }

    public View.OnFocusChangeListener getFocusListener() {
        return focusListener;
    }

    public boolean isEnabledA() {
        return model.isCard();
    }

    public boolean isEnabledB() {
        return model.isCash();
    }

    public boolean isEnabledC() {
        return model.isCheck();
    }

    public boolean isEnabledD() {
        return model.isInitial();
    }

    public boolean isEnabledE() {
        return model.isEnabled();
    }
}
