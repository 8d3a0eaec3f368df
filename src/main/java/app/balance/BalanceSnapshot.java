package app.balance;

/**
 * Holds the parsed balance amounts; every field starts null until an update call on the presenter
 * stores a parsed value.
 */
public class BalanceSnapshot {

  /**
   * Boxed so that a value never parsed stays null, which is distinct from zero.
   */
  private Integer takingsCash;
  private Integer takingsCard;
  private Integer nextDayCard;
  private Integer nextDayCash;
  private Integer currentDayCash;
  private Integer currentDayCard;

  /**
   * @return the currentDayCash
   */
  public Integer getCurrentDayCash() {
    return currentDayCash;
  }

  /**
   * @return the currentDayCard
   */
  public Integer getCurrentDayCard() {
    return currentDayCard;
  }

  /**
   * @return the nextDayCash
   */
  public Integer getNextDayCash() {
    return nextDayCash;
  }

  /**
   * @return the nextDayCard
   */
  public Integer getNextDayCard() {
    return nextDayCard;
  }

  /**
   * @return the takingsCash
   */
  public Integer getTakingsCash() {
    return takingsCash;
  }

  /**
   * @return the takingsCard
   */
  public Integer getTakingsCard() {
    return takingsCard;
  }

  /**
   * @param currentDayCash the currentDayCash to set
   */
  public void setCurrentDayCash(Integer currentDayCash) {
    this.currentDayCash = currentDayCash;
  }

  /**
   * @param currentDayCard the currentDayCard to set
   */
  public void setCurrentDayCard(Integer currentDayCard) {
    this.currentDayCard = currentDayCard;
  }

  /**
   * @param nextDayCash the nextDayCash to set
   */
  public void setNextDayCash(Integer nextDayCash) {
    this.nextDayCash = nextDayCash;
  }

  /**
   * @param nextDayCard the nextDayCard to set
   */
  public void setNextDayCard(Integer nextDayCard) {
    this.nextDayCard = nextDayCard;
  }

  /**
   * @param takingsCash the takingsCash to set
   */
  public void setTakingsCash(Integer takingsCash) {
    this.takingsCash = takingsCash;
  }

  /**
   * @param takingsCard the takingsCard to set
   */
  public void setTakingsCard(Integer takingsCard) {
    this.takingsCard = takingsCard;
  }
}
