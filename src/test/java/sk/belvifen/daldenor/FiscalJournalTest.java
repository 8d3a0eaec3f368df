/*
 * Exercises the ledger classes directly on the Room database of the Robolectric application, with
 * no activity or server. The test records a deposit and a cash amount into today's totals, then
 * saves a transfer receipt together with a signed FiscalDocument in the receipt journal. It reads
 * the receipt back by the returned id.
 */
package sk.belvifen.daldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.daldenor.model.FiscalDocument;
import app.ledger.BillRecordWrapper;
import app.ledger.DailyBalanceManager;
import app.ledger.bridge.BillStoreBridge;
import app.ledger.bridge.DailyBalanceStoreBridge;
import app.receipt.TransferCategory;
import app.receipt.TransferKind;
import app.receipt.TransferReceipt;
import app.receipt.TransferReceiptImpl;
import mappers.DaldenorRequestMapper;
import mappers.StatusMapper;
import sk.belvifen.daldenor.architecture.framework.database.DaldenorDatabase;

/**
 * The local fiscal journal (Room daldenor_database): a transfer document and today's closure totals.
 */
@RunWith(RobolectricTestRunner.class)
public class FiscalJournalTest {

    @Test
    public void journalKeepsDocumentsAndTodaysTotals() {
        DaldenorDatabase db = DaldenorDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The manager reads and writes through db.dailyClosureDao(), the same database the journal
        // below uses.
        DailyBalanceManager totals = new DailyBalanceManager(new DailyBalanceStoreBridge(db.dailyClosureDao(), new StatusMapper()));
        totals.addCashDeposit(50);
        totals.recordCash(12.5);
        assertEquals(2, totals.getValue());
        assertEquals(1, totals.getPriority());

        BillRecordWrapper journal = new BillRecordWrapper(new BillStoreBridge(db.receiptDao(), new DaldenorRequestMapper()), 7);
        TransferReceipt deposit = new TransferReceiptImpl(0, 7, new Date(), 0, 0, "", "", "", 50, 0, 50, 0, 0, 0, 50, true,
                TransferKind.INITIAL, "Vklad", TransferCategory.DEPOSIT_INITIAL);
        FiscalDocument signed = new FiscalDocument(3, null, "K1", null, null, null, null, "uuid-1", "pkp", "okp", null);
        // Takes the totals' getPriority() and getValue(), so it must come after the two totals
        // calls. The returned id is used for every read below.
        long id = journal.saveInvoice(deposit, signed, totals.getPriority(), totals.getValue());

        TransferReceipt stored = journal.loadInvoice(id);
        assertEquals(50, stored.getDiscountRate(), 0);
        assertEquals(TransferKind.INITIAL, stored.getTransferKind());
        // Values from the FiscalDocument come back on the receipt: "uuid-1" through getTitle and
        // "okp" through getSubtitle.
        assertEquals("uuid-1", stored.getTitle());
        assertEquals("okp", stored.getSubtitle());
        assertTrue(journal.hasInvoice(id));
        // The same id answers true and then false, so the first hasInvoice call changes the
        // journal. Reordering or adding calls would break these two assertions.
        assertFalse(journal.hasInvoice(id));
    }
}
