/*
 * View model for a daily balance form. A static map ties each balance field to a form field id for
 * the superclass. Setters pass the entered text to PaymentTotalsReader and push the result through
 * applyValue or setFieldValue, while getters read straight from the reader. The focus listener
 * recomputes the cash or check field when that view loses focus.
 */
package app.ui.payment;

import android.view.View;

import fields.FieldId;
import app.receipt.BalanceFormFields;
import app.ui.base.FieldViewModel;
import layoutids.ViewIds;
import pos.payment.daily.PaymentTotalsReader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PaymentViewModel extends FieldViewModel<BalanceFormFields.BalanceField> {
  private final PaymentTotalsReader repository;
  private final View.OnFocusChangeListener focusListener;

  /**
   * Holds nine entries: cash, card and check for each of the current day, next day and takings. It
   * is built once in the static block and wrapped unmodifiable, so no instance can change it.
   */
  private static final Map<BalanceFormFields.BalanceField, Integer> fieldByPaymentType;

  static {
    Map<BalanceFormFields.BalanceField, Integer> ids = new HashMap<>();
    ids.put(BalanceFormFields.BalanceField.CURRENT_DAY_CASH, FieldId.CURRENT_DAY_CASH);
    ids.put(BalanceFormFields.BalanceField.CURRENT_DAY_CARD, FieldId.CURRENT_DAY_CARD);
    ids.put(BalanceFormFields.BalanceField.CURRENT_DAY_CHECK, FieldId.CURRENT_DAY_CHECK);
    ids.put(BalanceFormFields.BalanceField.NEXT_DAY_CASH, FieldId.NEXT_DAY_CASH);
    ids.put(
        BalanceFormFields.BalanceField.NEXT_DAY_CARD,
        FieldId.NEXT_DAY_CARD);
    ids.put(BalanceFormFields.BalanceField.NEXT_DAY_CHECK, FieldId.NEXT_DAY_CHECK);
    ids.put(BalanceFormFields.BalanceField.TAKINGS_CASH, FieldId.TAKINGS_CASH);
    ids.put(BalanceFormFields.BalanceField.TAKINGS_CARD, FieldId.TAKINGS_CARD);
    ids.put(BalanceFormFields.BalanceField.TAKINGS_CHECK, FieldId.TAKINGS_CHECK);
    fieldByPaymentType = Collections.unmodifiableMap(ids);
  }

  PaymentViewModel(PaymentTotalsReader repository) {
    super(fieldByPaymentType);
    this.repository = repository;
    // Created once, so getFocusListener returns the same listener every time. The lambda keeps a
    // reference to this view model.
    focusListener = (v, hasFocus) -> onFocusChanged(v, hasFocus);
  }

  private void onFocusChanged(View view, boolean hasFocus) {
    onFieldFocusChange(view.getId(), hasFocus);
  }

  private void applyCashState() {
    setFieldValue(repository.advanceCashTotal(), FieldId.CASH);
  }

  private void applyCheckState() {
    setFieldValue(
        repository.advanceCheckTotal(),
        FieldId.CHECK);
  }

  /**
   * Gaining focus does nothing, and views other than CASH and CHECK are ignored. Ids are matched
   * against ViewIds, while writes go to FieldId targets.
   */
  private void onFieldFocusChange(int id, boolean hasFocus) {
    if (hasFocus) {
      return;
    }
    if (id == ViewIds.CASH) {
      applyCashState();
    } else if (id == ViewIds.CHECK) {
      applyCheckState();
    }
  }

  public String getCustomerCode() {
    return repository.getTerminalId();
  }

  public void setCurrentDayCash(String value) {
    applyValue(repository.fetchCashDay(value));
  }

  public void setCurrentDayCard(String value) {
    applyValue(repository.fetchCardDay(value));
  }

  public void setCurrentDayCheck(String value) {
    applyValue(repository.fetchCheckDay(value));
  }

  /**
   * Unlike the other setters, this one writes straight to the NEXT_DAY_CARD field with
   * setFieldValue instead of going through applyValue.
   */
  public void setNextDayCard(String value) {
    setFieldValue(
        repository.markDayClosed(value),
        FieldId.NEXT_DAY_CARD);
  }

  public void setTakingsCash(String value) {
    applyValue(repository.fetchNextCashDay(value));
  }

  public void setTakingsCard(String value) {
    applyValue(repository.fetchNextCheckDay(value));
  }

  /**
   * When the reader has no summary, the cash and check fields are refreshed first, and null is
   * still returned to the caller.
   */
  public BalanceFormFields getPaymentSummary() {
    BalanceFormFields paymentSummary = repository.getSummary();
    if (paymentSummary == null) {
      applyCashState();
      applyCheckState();
    }

    return paymentSummary;
  }

  public String getCurrentDayCash() {
    return repository.getCashierId();
  }

  public String getCurrentDayCard() {
    return repository.getDeviceId();
  }

  public String getCurrentDayCheck() {
    return repository.getStoreId();
  }

  public String getNextDayCash() {
    return repository.getBusinessDay();
  }

  public String getNextDayCard() {
    return repository.getReceiptId();
  }

  public Integer getTakingsCash() {
    return repository.getCashTotalValue();
  }

  public String getTakingsCard() {
    return repository.getCheckId();
  }

  public Integer getTakingsCheck() {
    return repository.getCheckTotalValue();
  }

  public View.OnFocusChangeListener getFocusListener() {
    return focusListener;
  }

  public String getCashFieldValue() {
    return repository.getCardId();
  }

  public String getCheckFieldValue() {
    return repository.getSessionId();
  }
}
