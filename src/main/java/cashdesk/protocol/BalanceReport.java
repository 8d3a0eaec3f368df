/*
 * Reads a balance report from a JSON object: the inherited receipt text plus seven numeric
 * amounts, each exposed through a plain getter.
 */
package cashdesk.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceReport extends ReceiptText {

  private final double bankCardBalance, carriedCash, presetCash, cashBalance, carriedChecks, checkBalance, cardBalance;

  /**
   * Every key is read with getDouble, so a missing or non-numeric value among the seven, or a
   * missing "text" read by the superclass, fails the whole report with JSONException.
   */
  BalanceReport(JSONObject json) throws JSONException {
    super(json);
    cashBalance = json.getDouble("stavhotovost");
    bankCardBalance = json.getDouble("stavbankarta");
    checkBalance = json.getDouble("stavseky");
    cardBalance = json.getDouble("stavzakkarta");
    carriedCash = json.getDouble("prenoshotovost");
    carriedChecks = json.getDouble("prenosseky");
    presetCash = json.getDouble("predvolbaprenoshotovost");
  }

  public double getBankCardBalance() {
    return bankCardBalance;
  }

  public double getCarriedCash() {
    return carriedCash;
  }

  public double getPresetCash() {
    return presetCash;
  }

  public double getCashBalance() {
    return cashBalance;
  }

  public double getCarriedChecks() {
    return carriedChecks;
  }

  public double getCheckBalance() {
    return checkBalance;
  }

  public double getCardBalance() {
    return cardBalance;
  }

}
