/*
 * Keeps a customer form of raw strings and a BalanceSnapshot of parsed integers in step, one field
 * at a time. Callers write strings into the form through the change methods, and each returns true
 * only when the stored value was replaced. An update method then reads one form string, passes it
 * through a BalanceGateway check to get an Integer, and copies that into the snapshot when it
 * differs from what the snapshot holds. For the snapshot to see new input, the change call for a
 * field must come before its matching update call.
 */
package app.balance;

import app.receipt.CustomerData;
import app.receipt.CustomerDataType;
import validation.BalanceGateway;
import util.values.ValueUtils;

public class BalancePresenter {

  private final BalanceGateway store;
  /**
   * Starts with every value null because BalanceSnapshot sets no defaults, so the first update of
   * each field compares against null.
   */
  private final BalanceSnapshot snapshot;
  private final CustomerData formFields;

  public BalancePresenter(BalanceGateway gateway, CustomerData customerData) {
    this.store = gateway;
    this.snapshot = new BalanceSnapshot();
    // The form is whatever withDefault returns for the given data, so every later change and
    // update acts on that returned object.
    this.formFields = gateway.withDefault(customerData);
  }

  /**
   * Each matches helper calls equals on the stored string. A null stored field throws
   * NullPointerException, while a null argument against a non-null field gives false and lets the
   * change through.
   */
  private boolean matchesCurrentDayCash(String value) {
    return formCurrentDayCash().equals(value);
  }

  private boolean matchesCurrentDayCard(String value) {
    return formCurrentDayCard().equals(value);
  }

  private boolean matchesNextDayCash(String value) {
    return formNextDayCash().equals(value);
  }

  private boolean matchesNextDayCard(String value) {
    return formNextDayCard().equals(value);
  }

  private boolean matchesTakingsCash(String value) {
    return formTakingsCash().equals(value);
  }

  private boolean matchesTakingsCard(String value) {
    return formTakingsCard().equals(value);
  }

  /**
   * Calls equals on the stored type, so a form whose type is null throws here.
   */
  private boolean matchesFormType(CustomerDataType type) {
    return this.formFields.getType().equals(type);
  }

  /**
   * Passes the live form to the gateway's filter and returns whatever that produces.
   */
  public CustomerData copyFormFields() {
    return this.store.filter(this.formFields);
  }

  /**
   * Parses the email field with checkNotEmpty and writes the result to the snapshot's current-day
   * cash slot. The other five update methods follow the same steps, each with its own field and
   * check: phone with checkNotEmptyAlt, zip code with checkZipCode, city with checkCity, nickname
   * with checkNotEmptyPrimary, and street with checkStreet.
   */
  public boolean updateCurrentDayCash() {
    Integer parsed = this.store.checkNotEmpty(this.formFields.getEmail());
    // The snapshot is written only when isDifferent reports a change, so the boolean returned
    // tells the caller whether the snapshot moved.
    if (ValueUtils.isDifferent(parsed, this.snapshotCurrentDayCash())) {
      this.snapshot.setCurrentDayCash(parsed);
      return true;
    } else {
      return false;
    }
  }

  public boolean updateCurrentDayCard() {
    Integer parsed = this.store.checkNotEmptyAlt(this.formFields.getPhone());
    if (ValueUtils.isDifferent(parsed, this.snapshotCurrentDayCard())) {
      this.snapshot.setCurrentDayCard(parsed);
      return true;
    } else {
      return false;
    }
  }

  public boolean updateNextDayCash() {
    Integer parsed = this.store.checkZipCode(this.formFields.getZipCode());
    if (ValueUtils.isDifferent(parsed, this.snapshotNextDayCash())) {
      this.snapshot.setNextDayCash(parsed);
      return true;
    } else {
      return false;
    }
  }

  public boolean updateNextDayCard() {
    Integer parsed = this.store.checkCity(this.formFields.getCity());
    if (ValueUtils.isDifferent(parsed, this.snapshotNextDayCard())) {
      this.snapshot.setNextDayCard(parsed);
      return true;
    } else {
      return false;
    }
  }

  public boolean updateTakingsCash() {
    Integer parsed = this.store.checkNotEmptyPrimary(this.formFields.getNickname());
    if (ValueUtils.isDifferent(parsed, this.snapshotTakingsCash())) {
      this.snapshot.setTakingsCash(parsed);
      return true;
    } else {
      return false;
    }
  }

  public boolean updateTakingsCard() {
    Integer parsed = this.store.checkStreet(this.formFields.getStreet());
    if (ValueUtils.isDifferent(parsed, this.snapshotTakingsCard())) {
      this.snapshot.setTakingsCard(parsed);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Each form getter pairs with the snapshot getter after it. Email, phone, zip code, city,
   * nickname and street back current-day cash and card, next-day cash and card, and takings cash
   * and card.
   */
  public String formCurrentDayCash() {
    return this.formFields.getEmail();
  }

  public Integer snapshotCurrentDayCash() {
    return this.snapshot.getCurrentDayCash();
  }

  public String formCurrentDayCard() {
    return this.formFields.getPhone();
  }

  public Integer snapshotCurrentDayCard() {
    return this.snapshot.getCurrentDayCard();
  }

  public String formNextDayCash() {
    return this.formFields.getZipCode();
  }

  public Integer snapshotNextDayCash() {
    return this.snapshot.getNextDayCash();
  }

  public String formNextDayCard() {
    return this.formFields.getCity();
  }

  public Integer snapshotNextDayCard() {
    return this.snapshot.getNextDayCard();
  }

  public String formTakingsCash() {
    return this.formFields.getNickname();
  }

  public Integer snapshotTakingsCash() {
    return this.snapshot.getTakingsCash();
  }

  public String formTakingsCard() {
    return this.formFields.getStreet();
  }

  public Integer snapshotTakingsCard() {
    return this.snapshot.getTakingsCard();
  }

  /**
   * Sets the type only when it differs from the stored one; when they are equal the form is left
   * unchanged and false is returned.
   */
  public boolean changeFormType(CustomerDataType type) {
    if (this.matchesFormType(type)) {
      return false;
    } else {
      this.formFields.setType(type);
      return true;
    }
  }

  /**
   * Writes the value into the email field unless it equals the stored one, and returns true only
   * when a write happened. The five change methods below repeat this pattern on phone, zip code,
   * city, nickname and street.
   */
  public boolean changeCurrentDayCash(String value) {
    if (this.matchesCurrentDayCash(value)) {
      return false;
    } else {
      this.formFields.setEmail(value);
      return true;
    }
  }

  public boolean changeCurrentDayCard(String value) {
    if (this.matchesCurrentDayCard(value)) {
      return false;
    } else {
      this.formFields.setPhone(value);
      return true;
    }
  }

  public boolean changeNextDayCash(String value) {
    if (this.matchesNextDayCash(value)) {
      return false;
    } else {
      this.formFields.setZipCode(value);
      return true;
    }
  }

  public boolean changeNextDayCard(String value) {
    if (this.matchesNextDayCard(value)) {
      return false;
    } else {
      this.formFields.setCity(value);
      return true;
    }
  }

  public boolean changeTakingsCash(String value) {
    if (this.matchesTakingsCash(value)) {
      return false;
    } else {
      this.formFields.setNickname(value);
      return true;
    }
  }

  public boolean changeTakingsCard(String value) {
    if (this.matchesTakingsCard(value)) {
      return false;
    } else {
      this.formFields.setStreet(value);
      return true;
    }
  }
}
