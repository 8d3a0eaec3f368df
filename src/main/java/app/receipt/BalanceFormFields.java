package app.receipt;

/**
 * Raw text of the balance form, one field per pair of day and payment kind, including check
 * amounts.
 */
public class BalanceFormFields {

  /**
   * Held as text so that what the user typed is kept even when it is not a number.
   */
  private String currentDayCash;
  private String currentDayCard;
  private String currentDayCheck;
  private String nextDayCash;
  private String nextDayCard;
  private String nextDayCheck;
  private String takingsCash;
  private String takingsCard;
  private String takingsCheck;

  /**
   * The call to super only reaches Object and has no effect.
   */
  public BalanceFormFields(String currentDayCash, String currentDayCard, String currentDayCheck, String nextDayCash, String nextDayCard, String nextDayCheck, String takingsCash, String takingsCard, String takingsCheck) {
    super();
    this.currentDayCash = currentDayCash;
    this.currentDayCard = currentDayCard;
    this.currentDayCheck = currentDayCheck;
    this.nextDayCash = nextDayCash;
    this.nextDayCard = nextDayCard;
    this.nextDayCheck = nextDayCheck;
    this.takingsCash = takingsCash;
    this.takingsCard = takingsCard;
    this.takingsCheck = takingsCheck;
  }

  /**
   * @return the currentDayCard
   */
  public String getCurrentDayCard() {
    return currentDayCard;
  }

  /**
   * @return the currentDayCash
   */
  public String getCurrentDayCash() {
    return currentDayCash;
  }

  /**
   * @return the currentDayCheck
   */
  public String getCurrentDayCheck() {
    return currentDayCheck;
  }

  /**
   * @return the nextDayCard
   */
  public String getNextDayCard() {
    return nextDayCard;
  }

  /**
   * @return the nextDayCash
   */
  public String getNextDayCash() {
    return nextDayCash;
  }

  /**
   * @return the nextDayCheck
   */
  public String getNextDayCheck() {
    return nextDayCheck;
  }

  /**
   * @return the takingsCard
   */
  public String getTakingsCard() {
    return takingsCard;
  }

  /**
   * @return the takingsCash
   */
  public String getTakingsCash() {
    return takingsCash;
  }

  /**
   * @return the takingsCheck
   */
  public String getTakingsCheck() {
    return takingsCheck;
  }

  /**
   * @param currentDayCard the currentDayCard to set
   */
  public void setCurrentDayCard(String currentDayCard) {
    this.currentDayCard = currentDayCard;
  }

  /**
   * @param currentDayCash the currentDayCash to set
   */
  public void setCurrentDayCash(String currentDayCash) {
    this.currentDayCash = currentDayCash;
  }

  /**
   * @param currentDayCheck the currentDayCheck to set
   */
  public void setCurrentDayCheck(String currentDayCheck) {
    this.currentDayCheck = currentDayCheck;
  }

  /**
   * @param nextDayCard the nextDayCard to set
   */
  public void setNextDayCard(String nextDayCard) {
    this.nextDayCard = nextDayCard;
  }

  /**
   * @param nextDayCash the nextDayCash to set
   */
  public void setNextDayCash(String nextDayCash) {
    this.nextDayCash = nextDayCash;
  }

  /**
   * @param nextDayCheck the nextDayCheck to set
   */
  public void setNextDayCheck(String nextDayCheck) {
    this.nextDayCheck = nextDayCheck;
  }

  /**
   * @param takingsCard the takingsCard to set
   */
  public void setTakingsCard(String takingsCard) {
    this.takingsCard = takingsCard;
  }

  /**
   * @param takingsCash the takingsCash to set
   */
  public void setTakingsCash(String takingsCash) {
    this.takingsCash = takingsCash;
  }

  /**
   * @param takingsCheck the takingsCheck to set
   */
  public void setTakingsCheck(String takingsCheck) {
    this.takingsCheck = takingsCheck;
  }

  /**
   * Null fields print as the text null inside the quotes.
   */
  @Override
  public String toString() {
    return "BalanceFormFields{"
      + "currentDayCash='" + currentDayCash + '\''
      + ", currentDayCard='" + currentDayCard + '\''
      + ", currentDayCheck='" + currentDayCheck + '\''
      + ", nextDayCash='" + nextDayCash + '\''
      + ", nextDayCard='" + nextDayCard + '\''
      + ", nextDayCheck='" + nextDayCheck + '\''
      + ", takingsCash='" + takingsCash + '\''
      + ", takingsCard='" + takingsCard + '\''
      + ", takingsCheck='" + takingsCheck + '\''
      + '}';
  }

  /**
   * Names the nine form fields in the same order as the constructor parameters.
   */
  public enum BalanceField {
    CURRENT_DAY_CASH,
    CURRENT_DAY_CARD,
    CURRENT_DAY_CHECK,
    NEXT_DAY_CASH,
    NEXT_DAY_CARD,
    NEXT_DAY_CHECK,
    TAKINGS_CASH,
    TAKINGS_CARD,
    TAKINGS_CHECK,
  }
}
