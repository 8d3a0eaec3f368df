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
        return store.addTransferPayment(id, amount, note);
    }

    @Override
    public int countByDate(Date from, Date to) {
        return store.getDocumentCountBetween(from, to);
    }

    @Override
    public int addAmount(long id, double amount) {
        return store.addSekDeposit(id, amount);
    }

    @Override
    public int countInPeriod(Date from, Date to) {
        return store.getClosureNumberBetween(from, to);
    }

    @Override
    public int subtractAmount(long id, double amount) {
        return store.addCashPayment(id, amount);
    }

    @Override
    public long nextId() {
        return store.insertNew();
    }

    @Override
    public int reduceAmount(long id, double amount) {
        return store.addCashDeposit(id, amount);
    }

    /**
     * Null here means no balance row in the range, and the manager then asks for a new id.
     */
    @Override
    public Long findLastBalanceId(Date from, Date to) {
        return store.getIdBetween(from, to);
    }

    @Override
    public int addFee(long id, double amount) {
        return store.addSekWithdrawal(id, amount);
    }

    @Override
    public int adjustDebit(long id, double amount) {
        return store.addCashWithdrawal(id, amount);
    }

    @Override
    public int adjustCredit(long id, double amount) {
        return store.addBankCardPayment(id, amount);
    }

    @Override
    public int setAmount(long id, double amount) {
        return store.addBankCardWithdrawal(id, amount);
    }

    @Override
    public int refundAmount(long id, double amount) {
        return store.addSekPayment(id, amount);
    }

    @Override
    public int chargeFee(long id, double amount) {
        return store.addBankCardDeposit(id, amount);
    }

    @Override
    public int applyDiscount(long id, double amount) {
        return store.addCreditCardPayment(id, amount);
    }
}
