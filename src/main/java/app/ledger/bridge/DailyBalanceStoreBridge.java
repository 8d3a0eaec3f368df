package app.ledger.bridge;

import app.closure.DailyClosureDaoBase;
import app.ledger.DailyBalanceStore;
import app.receipt.ReceiptBase;
import mappers.StatusMapper;
import records.MarketBar;
import storage.MappedRepository;

import java.util.Date;

/**
 * Pass-through from DailyBalanceStore to the closure DAO; each method returns the DAO's result
 * unchanged, including the affected row counts the manager checks.
 */
public class DailyBalanceStoreBridge extends MappedRepository<ReceiptBase, MarketBar> implements DailyBalanceStore {

    private DailyClosureDaoBase store;

    /**
     * The mapper goes only to the base repository; the update methods use the DAO directly.
     */
    public DailyBalanceStoreBridge(DailyClosureDaoBase store, StatusMapper mapper) {
        super(store, mapper);
        this.store = store;
    }

    @Override
    public int addBalanceNote(long id, double amount, String note) {
        return store.addBalanceNote(id, amount, note);
    }

    @Override
    public int countByDate(Date from, Date to) {
        return store.countByDate(from, to);
    }

    @Override
    public int addAmount(long id, double amount) {
        return store.addAmount(id, amount);
    }

    @Override
    public int countInPeriod(Date from, Date to) {
        return store.countInPeriod(from, to);
    }

    @Override
    public int subtractAmount(long id, double amount) {
        return store.subtractAmount(id, amount);
    }

    @Override
    public long nextId() {
        return store.nextId();
    }

    @Override
    public int reduceAmount(long id, double amount) {
        return store.reduceAmount(id, amount);
    }

    /**
     * Null here means no balance row in the range, and the manager then asks for a new id.
     */
    @Override
    public Long findLastBalanceId(Date from, Date to) {
        return store.findLastBalanceId(from, to);
    }

    @Override
    public int addFee(long id, double amount) {
        return store.addFee(id, amount);
    }

    @Override
    public int adjustDebit(long id, double amount) {
        return store.adjustDebit(id, amount);
    }

    @Override
    public int adjustCredit(long id, double amount) {
        return store.adjustCredit(id, amount);
    }

    @Override
    public int setAmount(long id, double amount) {
        return store.setAmount(id, amount);
    }

    @Override
    public int refundAmount(long id, double amount) {
        return store.refundAmount(id, amount);
    }

    @Override
    public int chargeFee(long id, double amount) {
        return store.chargeFee(id, amount);
    }

    @Override
    public int applyDiscount(long id, double amount) {
        return store.applyDiscount(id, amount);
    }
}
