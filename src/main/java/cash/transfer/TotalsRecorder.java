package cash.transfer;

/**
 * Interface for adding withdrawn or deposited amounts of transfers.
 */
public interface TotalsRecorder {

  /**
   * Values come from built transfers, so withdrawals arrive already multiplied by the transfer
   * type's multiplier.
   */
  void addCheckDeposit(double checkValue);

  void addCardDeposit(double cardValue);

  void addCashDeposit(double cashValue);

  void addCheckWithdrawal(double checkValue);

  void addCardWithdrawal(double cardValue);

  void addCashWithdrawal(double cashValue);
}
