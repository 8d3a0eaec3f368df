/*
 * Declares the Room queries over the daily-closure table and adapts them to ListSource: getItems
 * hands out the live list of all rows and getCount counts them. Each add method takes a row id,
 * such as one from getIdBetween or insertNew, so a result of 0 means that id matched no row.
 * getIdBetween returns a boxed Long, which Room leaves null when no row falls in the window.
 */
package app.closure;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.Date;
import java.util.List;

import app.listing.ListSource;
import records.MarketBar;

/**
 * The running daily-closure totals of the local journal (table denne_uzavierky); DailyClosureDao
 * is its generated implementation. Each add method adds to one column of the row with that id
 * and returns the number of rows changed.
 */
@Dao
public abstract class DailyClosureDaoBase implements ListSource<MarketBar> {

    public abstract int addTransferPayment(long id, double addedPayment, String addedVariableSymbol);

    public abstract int getDocumentCountBetween(Date start, Date end);

    public abstract int addSekDeposit(long id, double addedDeposit);

    public abstract int getClosureNumberBetween(Date start, Date end);

    public abstract int addCashPayment(long id, double addedPayment);

    public abstract LiveData<List<MarketBar>> getAll();

    public abstract long insertNew();

    public abstract int addCashDeposit(long id, double addedDeposit);

    public abstract Long getIdBetween(Date start, Date end);

    public abstract int addSekWithdrawal(long id, double addedWithdrawal);

    public abstract int deleteAll();

    public abstract int addCashWithdrawal(long id, double addedWithdrawal);

    public abstract int addBankCardPayment(long id, double addedPayment);

    public abstract int addBankCardWithdrawal(long id, double addedWithdrawal);

    public abstract int addSekPayment(long id, double addedPayment);

    public abstract int addBankCardDeposit(long id, double addedDeposit);

    public abstract int addCreditCardPayment(long id, double addedPayment);

    /** The number of daily-closure rows. */
    public abstract int countAll();

    @Override
    public LiveData<List<MarketBar>> getItems() {
        // Returns the LiveData of getAll, which Room refreshes whenever the table changes.
        return getAll();
    }

    @Override
    public int getCount() {
        return countAll();
    }
}
