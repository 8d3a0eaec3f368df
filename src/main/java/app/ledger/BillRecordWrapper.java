package app.ledger;

import app.daldenor.service.InvoiceStore;
import app.listing.ListViewModelBase;
import app.payment.ReceiptBuilder;
import app.receipt.CurrencyReceipt;
import app.receipt.FullReceipt;
import app.receipt.PaidReceipt;
import app.receipt.ReceiptMetadata;
import app.receipt.TransferReceipt;
import pos.session.TerminalSession;
import records.BaseRecord;
import records.CountedRecord;
import records.ExtendedRecord;
import records.FlaggedRecord;
import record.RecordSource;

/**
 * Adapts a BillStore to several service interfaces, stamping every saved payment and receipt with
 * the id given at construction.
 */
public class BillRecordWrapper extends ListViewModelBase<FullReceipt>
        implements ReceiptBuilder, InvoiceStore, cash.transfer.InvoiceStore, RecordSource, TerminalSession {

    private BillStore store;

    private long id;
    public BillRecordWrapper(BillStore store, long id) {
        super(store);
        this.store = store;
        this.id = id;
    }

    /**
     * A missing number becomes an empty string rather than the text "null".
     */
    private String formatNumber(Integer number) {
        if (number == null) {
            return "";
        } else {
            return Integer.toString(number);
        }
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Title, subtitle and code are always set, to empty strings when no metadata is given, so a
     * record never keeps default values for them.
     */
    private void applyFields(BaseRecord record, ReceiptMetadata meta) {
        String code;
        if (meta == null) {
            code = "";
            record.setTitle("");
            record.setSubtitle("");
        } else {
            record.setTitle(formatNumber(meta.getSequenceNumber()));
            record.setSubtitle(nullToEmpty(meta.getPaymentNote()));
            code = nullToEmpty(meta.getCustomerName());
        }
        record.setCode(code);
    }

    /**
     * Removes the sent document from the journal; true when there was one to remove.
     */
    @Override
    public boolean hasInvoice(long invoiceId) {
        return store.getStatus(invoiceId) > 0;
    }

    @Override
    public TransferReceipt loadInvoice(long invoiceId) {
        return store.getPayment(invoiceId);
    }

    @Override
    public PaidReceipt getInvoice(long invoiceId) {
        return store.getReceipt(invoiceId);
    }

    /**
     * Despite the name, this stores the document and returns the new row id from the store.
     */
    @Override
    public long computeTotal(CurrencyReceipt receipt, ReceiptMetadata meta) {
        CountedRecord record = new CountedRecord(receipt);
        applyFields(record, meta);
        return store.insertDocument(record);
    }

    @Override
    public long saveInvoice(TransferReceipt payment, ReceiptMetadata meta, int flags, int priority) {
        FlaggedRecord record = new FlaggedRecord(payment);
        // The wrapper's own id is written as the version, so all records saved through one
        // instance share it.
        record.setVersion(id);
        record.setFlags(flags);
        record.setPriority(priority);
        applyFields(record, meta);
        return store.insertPayment(record);
    }

    @Override
    public long saveInvoice(PaidReceipt receipt, ReceiptMetadata meta, int flags, int priority) {
        ExtendedRecord record = new ExtendedRecord(receipt);
        record.setVersion(id);
        record.setFlags(flags);
        record.setPriority(priority);
        applyFields(record, meta);
        return store.insertReceipt(record);
    }

    @Override
    public FullReceipt getState() {
        return store.getConfig();
    }

    /**
     * True as soon as the store holds at least one row.
     */
    @Override
    public boolean isActive() {
        return store.countRows() > 0;
    }

    @Override
    public CurrencyReceipt buildPayment(long invoiceId) {
        return store.getDocument(invoiceId);
    }

    /**
     * Both calls are made only for their effect on the store; their results are discarded.
     */
    @Override
    public void reset() {
        store.getConfig();
        store.getCount();
    }
}
