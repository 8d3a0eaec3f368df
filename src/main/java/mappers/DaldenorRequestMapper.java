/*
 * Wraps each receipt kind in its own record type: PaidReceipt in ExtendedRecord, CurrencyReceipt
 * in CountedRecord, TransferReceipt in FlaggedRecord. map returns its Announcement argument
 * itself, typed as FullReceipt, with no conversion.
 */
package mappers;

import app.receipt.CurrencyReceipt;
import app.receipt.FullReceipt;
import app.receipt.PaidReceipt;
import app.receipt.TransferReceipt;
import mapping.ListMapper;
import records.Announcement;
import records.CountedRecord;
import records.ExtendedRecord;
import records.FlaggedRecord;

public class DaldenorRequestMapper extends ListMapper<FullReceipt, Announcement> {

    public ExtendedRecord newInvoiceRequest(PaidReceipt paid) {
        return new ExtendedRecord(paid);
    }

    public CountedRecord newDocumentRequest(CurrencyReceipt paid) {
        return new CountedRecord(paid);
    }

    public FlaggedRecord newPaymentRequest(TransferReceipt payment) {
        return new FlaggedRecord(payment);
    }

    @Override
    public FullReceipt map(Announcement data) {
        return data;
    }

}
