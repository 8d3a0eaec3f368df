package app.ledger;

import app.listing.ListSource;
import app.receipt.ReceiptBase;

import java.util.Date;

/**
 * Daily balance rows keyed by id; every update returns the number of rows it changed.
 */
public interface DailyBalanceStore extends ListSource<ReceiptBase> {

    int addBalanceNote(long id, double amount, String note);

    int countByDate(Date from, Date to);

    int addAmount(long id, double amount);

    int countInPeriod(Date from, Date to);

    int subtractAmount(long id, double amount);

    long nextId();

    int reduceAmount(long id, double amount);

    /**
     * Returns null when no balance exists between the two dates.
     */
    Long findLastBalanceId(Date from, Date to);

    int addFee(long id, double amount);

    int adjustDebit(long id, double amount);

    int adjustCredit(long id, double amount);

    int setAmount(long id, double amount);

    int refundAmount(long id, double amount);

    int chargeFee(long id, double amount);

    int applyDiscount(long id, double amount);
}
