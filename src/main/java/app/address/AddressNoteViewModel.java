/*
 * Form model for an address-or-note entry form, backed by a BalancePresenter that stores the field
 * values, error states and form type. Setters pass edits to the presenter's change methods and
 * raise a change notification only when the presenter reports one. The focus and radio listeners
 * are built once in the constructor and handed to the view. Losing focus on an input refreshes
 * that field's error, and checking a radio switches the selected type and refreshes both section
 * visibilities. validateAll copies the fields and, if the copy is null, refreshes every error at
 * once.
 */
package app.address;

import android.view.View;
import android.widget.CompoundButton;

import app.balance.BalancePresenter;

import fields.FieldId;
import layoutids.BindingIds;

import layoutids.ViewIds;

import app.receipt.CustomerData;
import app.receipt.CustomerDataType;

import base.BaseFormModel;

public class AddressNoteViewModel extends BaseFormModel {

    /**
     * Owns all form state. Every getter, setter and error refresh delegates to it, and its boolean
     * results decide whether a notification is sent.
     */
    private final BalancePresenter model;
    /**
     * Created once, so the getter hands the view the same instance on each bind.
     */
    private final View.OnFocusChangeListener focusListener;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Local record of the chosen type that drives the selected and visibility getters. It starts
     * as ADDRESS, so the address section shows before any radio is checked.
     */
    private CustomerDataType selectedType = CustomerDataType.ADDRESS;

    AddressNoteViewModel(BalancePresenter model) {
        this.model = model;
        this.focusListener = this::onFocusChanged;
        this.checkedListener = this::onCheckedChanged;
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        validateOnFocusLost(view.getId(), hasFocus);
    }

    private void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        selectRadio(compoundButton.getId(), checked);
    }

    /**
     * Each show*Error method asks the presenter to recompute one error and notifies that error
     * property only if it changed.
     */
    private void showStreetError() {
        notifyIfChanged(model.updateCurrentDayCash(), FieldId.streetError);
    }

    private void showCityError() {
        notifyIfChanged(model.updateCurrentDayCard(), FieldId.cityError);
    }

    private void showZipError() {
        notifyIfChanged(model.updateNextDayCash(), FieldId.zipError);
    }

    private void showCountryError() {
        notifyIfChanged(model.updateNextDayCard(), FieldId.countryError);
    }

    private void showNameError() {
        notifyIfChanged(model.updateTakingsCash(), FieldId.nameError);
    }

    private void showPhoneError() {
        notifyIfChanged(model.updateTakingsCard(), FieldId.phoneError);
    }

    private void selectRadio(int id, boolean selected) {
        // Unchecked events return early, so only a button turning on sets the type.
        if (!selected) {
            return;
        }

        CustomerDataType type = typeForId(id);
        selectedType = type;
        // Both visibility properties use the same flag because the address and note sections swap
        // together.
        boolean changed = model.changeFormType(type);
        notifyIfChanged(changed, FieldId.addressVisibility);
        notifyIfChanged(changed, FieldId.noteVisibility);
    }

    /**
     * Any id other than the two radios throws AssertionError instead of falling back to a default
     * type.
     */
    private CustomerDataType typeForId(int id) {
        if (id == ViewIds.addressRadio) {
            return CustomerDataType.ADDRESS;
        } else if (id == ViewIds.noteRadio) {
            return CustomerDataType.NOTE;
        } else {
            throw new AssertionError("Unexpected view id of radio button");
        }
    }

    private void validateOnFocusLost(int viewId, boolean hasFocus) {
        // Errors are refreshed only when a field loses focus (hasFocus false), not while it is
        // being edited. Ids not listed below are ignored.
        if (hasFocus) {
            return;
        }

        if (viewId == ViewIds.nameInput) {
            showNameError();
        } else if (viewId == ViewIds.phoneInput) {
            showPhoneError();
        } else if (viewId == ViewIds.countryInput) {
            showCountryError();
        } else if (viewId == ViewIds.zipInput) {
            showZipError();
        } else if (viewId == ViewIds.streetInput) {
            showStreetError();
        } else if (viewId == ViewIds.cityInput) {
            showCityError();
        }

    }

    public String getStreet() {
        return model.formTakingsCash();
    }

    public Integer getStreetResId() {
        return model.snapshotTakingsCash();
    }

    public String getCity() {
        return model.formTakingsCard();
    }

    public Integer getCityResId() {
        return model.snapshotTakingsCard();
    }

    public boolean isAddressSelected() {
        return selectedType == CustomerDataType.ADDRESS;
    }

    public boolean isNoteSelected() {
        return selectedType == CustomerDataType.NOTE;
    }

    /**
     * The presenter's change method returns whether the stored value changed. When it returns
     * false, no notification is sent, so an unchanged value does not trigger a rebind.
     */
    public void setStreet(String value) {
        notifyIfChanged(model.changeCurrentDayCash(value), FieldId.street);
    }

    public void setNote(String value) {
        notifyIfChanged(model.changeCurrentDayCard(value), FieldId.note);
    }

    public void setZip(String value) {
        notifyIfChanged(model.changeCurrentDayCard(value), FieldId.zip);
    }

    public void setCountry(String value) {
        notifyIfChanged(model.changeNextDayCash(value), FieldId.country);
    }

    public void setName(String value) {
        notifyIfChanged(model.changeNextDayCard(value), FieldId.name);
    }

    public void setPhone(String value) {
        notifyIfChanged(model.changeTakingsCard(value), FieldId.phone);
    }

    public void setCity(String value) {
        notifyIfChanged(model.changeTakingsCash(value), BindingIds.street);
    }

    /**
     * Returns the copied data, or null if the copy fails. On null, all six error properties are
     * refreshed so every message appears together. Callers must check for null.
     */
    public CustomerData validateAll() {
        CustomerData data = model.copyFormFields();
        if (data == null) {
            showNameError();
            showPhoneError();
            showCountryError();
            showZipError();
            showStreetError();
            showCityError();
        }
        return data;
    }

    public int getAddressVisibility() {
        // GONE rather than INVISIBLE, so the hidden section takes no space when the note type is
        // chosen.
        return isAddressSelected() ? View.VISIBLE : View.GONE;
    }

    public String getName() {
        return model.formNextDayCash();
    }

    public Integer getNameResId() {
        return model.snapshotCurrentDayCash();
    }

    public String getPhone() {
        return model.formNextDayCard();
    }

    public Integer getPhoneResId() {
        return model.snapshotCurrentDayCard();
    }

    public int getNoteVisibility() {
        return isNoteSelected() ? View.VISIBLE : View.GONE;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedListener() {
        return checkedListener;
    }

    public View.OnFocusChangeListener getFocusListener() {
        return focusListener;
    }

    public String getNote() {
        return model.formCurrentDayCard();
    }

    public Integer getNoteResId() {
        return model.snapshotNextDayCash();
    }

    public String getEmail() {
        return model.formCurrentDayCash();
    }

    public Integer getEmailResId() {
        return model.snapshotNextDayCard();
    }
}
