package app.ledger.bridge;

import app.closure.ReceiptDao;
import app.ledger.BillStore;
import app.receipt.CurrencyReceipt;
import app.receipt.FullReceipt;
import app.receipt.PaidReceipt;
import app.receipt.TransferReceipt;
import mappers.DaldenorRequestMapper;
import records.Announcement;
import storage.MappedRepository;

/**
 * Forwards BillStore calls to the DAO, converting inserted objects into request records through
 * the mapper first.
 */
public class BillStoreBridge extends MappedRepository<FullReceipt, Announcement> implements BillStore {

    private ReceiptDao store;

    private DaldenorRequestMapper mapper;

    public BillStoreBridge(ReceiptDao store, DaldenorRequestMapper mapper) {
        super(store, mapper);
        this.store = store;
        this.mapper = mapper;
    }

    @Override
    public long insertPayment(TransferReceipt payment) {
        // The mapper builds the request that gets stored; reads come back unconverted from the
        // DAO.
        return store.insertDeposit(mapper.newPaymentRequest(payment));
    }

    @Override
    public PaidReceipt getReceipt(long id) {
        return store.findTransferById(id);
    }

    @Override
    public long insertDocument(CurrencyReceipt receipt) {
        return store.insertAccountReceipt(mapper.newDocumentRequest(receipt));
    }

    @Override
    public int getStatus(long id) {
        return store.deleteById(id);
    }

    @Override
    public CurrencyReceipt getDocument(long id) {
        return store.findAccountReceiptById(id);
    }

    @Override
    public long insertReceipt(PaidReceipt receipt) {
        return store.insertTransfer(mapper.newInvoiceRequest(receipt));
    }

    @Override
    public TransferReceipt getPayment(long id) {
        return store.findDepositById(id);
    }

    @Override
    public int countRows() {
        return store.countReceipts();
    }

    @Override
    public FullReceipt getConfig() {
        return store.getOldestReceipt();
    }
}
