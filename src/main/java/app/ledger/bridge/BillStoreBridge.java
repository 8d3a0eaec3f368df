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
        return store.insertPayment(mapper.newPaymentRequest(payment));
    }

    @Override
    public PaidReceipt getReceipt(long id) {
        return store.getReceipt(id);
    }

    @Override
    public long insertDocument(CurrencyReceipt receipt) {
        return store.insertDocument(mapper.newDocumentRequest(receipt));
    }

    @Override
    public int getStatus(long id) {
        return store.getStatus(id);
    }

    @Override
    public CurrencyReceipt getDocument(long id) {
        return store.getDocument(id);
    }

    @Override
    public long insertReceipt(PaidReceipt receipt) {
        return store.insertReceipt(mapper.newInvoiceRequest(receipt));
    }

    @Override
    public TransferReceipt getPayment(long id) {
        return store.getPayment(id);
    }

    @Override
    public int countRows() {
        return store.countRows();
    }

    @Override
    public FullReceipt getConfig() {
        return store.getConfig();
    }
}
