/*
 * Contract for the POS backend: a login used for payment, a status flag read and a report fetch,
 * each reporting failure only through PosException.
 */
package app.pos;

import app.receipt.ReceiptHeader;
import app.receipt.ReceiptQuantity;
import holder.PosStatusRequest;
import holder.StringPair;
import holder.ValueHolder;
import app.settings.BooleanFlag;

public interface PosService {
    ReceiptHeader login(StringPair params) throws PosException;
    BooleanFlag  getPosStatus(PosStatusRequest params) throws PosException;
    ReceiptQuantity getDailyReport(ValueHolder params) throws PosException;
}
