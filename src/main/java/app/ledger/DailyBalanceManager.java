package app.ledger;

import app.dispatch.PriorityProvider;
import app.dispatch.ValueSource;
import app.daldenor.service.DisplayService;
import app.listing.ListViewModelBase;
import app.payment.CashRegister;
import app.receipt.ReceiptBase;
import cash.transfer.TotalsRecorder;
import util.values.ValueUtils;

import java.util.Date;

/**
 * Routes cash, card and check movements to today's daily balance row and insists that each update
 * touches exactly one row.
 */
public class DailyBalanceManager extends ListViewModelBase<ReceiptBase>
        implements PriorityProvider, ValueSource, CashRegister, DisplayService, TotalsRecorder {

    private DailyBalanceStore store;

    public DailyBalanceManager(DailyBalanceStore store) {
        super(store);
        this.store = store;
    }

    /**
     * The range covers the whole current day in the device's clock, so a row from yesterday is
     * never reused.
     */
    private Long findTodayBalanceId() {
        Date date = new Date();
        return store.findLastBalanceId(ValueUtils.startOfDay(date), ValueUtils.endOfDay(date));
    }

    /**
     * Falls back to a fresh id when today has no row yet; the update that follows must still
     * report one changed row or it throws.
     */
    private long resolveBalanceId() {
        Long id = findTodayBalanceId();
        if (id != null) {
            return id;
        }
        return store.nextId();
    }

    /**
     * Zero changed rows (missing balance) and several changed rows (duplicate ids) are both
     * treated as errors.
     */
    private void checkSingleRowUpdated(int count) {
        if (count != 1) {
            throw new IllegalStateException("Update of daily balance did not affect only one row. Actual count was: " + count);
        }
    }

    @Override
    public int getPriority() {
        Date date = new Date();
        return store.countInPeriod(ValueUtils.startOfDay(date), ValueUtils.endOfDay(date));
    }

    @Override
    public void showAmount(double amount, String note) {
        // Every update method repeats this pattern: resolve today's id first, then apply exactly
        // one store call.
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.addBalanceNote(id, amount, note));
    }

    @Override
    public void addCashDeposit(double amount) {
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.reduceAmount(id, amount));
    }

    @Override
    public void recordCheck(double amount) {
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.refundAmount(id, amount));
    }

    @Override
    public void addCardWithdrawal(double amount) {
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.setAmount(id, amount));
    }

    @Override
    public void addCashWithdrawal(double amount) {
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.adjustDebit(id, amount));
    }

    @Override
    public void addCheckDeposit(double amount) {
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.addAmount(id, amount));
    }

    @Override
    public void recordCard(double amount) {
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.adjustCredit(id, amount));
    }

    @Override
    public void recordCash(double amount) {
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.subtractAmount(id, amount));
    }

    @Override
    public int getValue() {
        Date date = new Date();
        return store.countByDate(ValueUtils.startOfDay(date), ValueUtils.endOfDay(date));
    }

    @Override
    public void addCardDeposit(double amount) {
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.chargeFee(id, amount));
    }

    @Override
    public void recordCustomerCard(double amount) {
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.applyDiscount(id, amount));
    }

    @Override
    public void addCheckWithdrawal(double amount) {
        long id = resolveBalanceId();
        checkSingleRowUpdated(store.addFee(id, amount));
    }
}
