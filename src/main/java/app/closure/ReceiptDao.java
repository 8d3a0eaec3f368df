/*
 * Declares the Room queries over the journal's fiscal documents. Three document kinds each have
 * their own insert, returning the new row id, and their own lookup by id. getOldestReceipt and
 * deleteById work on single documents, while deleteAll and countReceipts cover the whole table.
 */
package app.closure;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.List;

import app.listing.ListSource;
import records.Announcement;
import records.CountedRecord;
import records.ExtendedRecord;
import records.FlaggedRecord;

/**
 * The fiscal documents of the local journal (table doklady); ReceiptDaoImpl is its generated
 * implementation: the documents not yet taken by the back office (an uploaded one is deleted by
 * its id, see BillRecordWrapper.hasInvoice and reset). As a list source it gives every document.
 */
@Dao
public abstract class ReceiptDao implements ListSource<Announcement> {

    public abstract ExtendedRecord findTransferById(long id);

    public abstract CountedRecord findAccountReceiptById(long id);

    public abstract FlaggedRecord findDepositById(long id);

    public abstract long insertTransfer(ExtendedRecord transferDoklad);

    public abstract long insertAccountReceipt(CountedRecord accountRecordId);

    public abstract LiveData<List<Announcement>> getAllReceiptsLive();

    public abstract int countReceipts();

    public abstract long insertDeposit(FlaggedRecord depositDoklad);

    public abstract int deleteAll();

    public abstract int deleteById(long id);

    public abstract Announcement getOldestReceipt();

    @Override
    public LiveData<List<Announcement>> getItems() {
        // Returns the LiveData of every document, which Room refreshes when the table changes.
        return getAllReceiptsLive();
    }

    /** Empties the journal (BillRecordWrapper.reset, once its oldest document has been sent). */
    @Override
    public int getCount() {
        return deleteAll();
    }
}
