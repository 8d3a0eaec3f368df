package app.ledger;

import app.listing.ListSource;
import app.receipt.CurrencyReceipt;
import app.receipt.FullReceipt;
import app.receipt.PaidReceipt;
import app.receipt.TransferReceipt;

/**
 * Persistence contract for bill documents, payments and receipts; each insert returns the id of
 * the stored row, which the matching getter accepts.
 */
public interface BillStore extends ListSource<FullReceipt> {

    long insertPayment(TransferReceipt payment);

    PaidReceipt getReceipt(long id);

    long insertDocument(CurrencyReceipt receipt);

    int getStatus(long id);

    CurrencyReceipt getDocument(long id);

    long insertReceipt(PaidReceipt receipt);

    TransferReceipt getPayment(long id);

    int countRows();

    FullReceipt getConfig();
}
