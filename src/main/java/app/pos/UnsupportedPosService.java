/*
 * Fallback PosService whose every call throws PosException with code -10007 and message "Unknown
 * POS type"; PosGateway maps that code to INTERNAL_ERROR, so each gateway call returns a failure
 * result rather than throwing.
 */
package app.pos;

import app.receipt.ReceiptHeader;
import app.receipt.ReceiptQuantity;
import holder.PosStatusRequest;
import holder.StringPair;
import holder.ValueHolder;
import app.settings.BooleanFlag;

public class UnsupportedPosService implements PosService {
    @Override
    public ReceiptHeader login(StringPair params) throws PosException {
        throw new PosException(-10007, "Unknown POS type", null);
    }

    @Override
    public BooleanFlag getPosStatus(PosStatusRequest params) throws PosException {
        throw new PosException(-10007, "Unknown POS type", null);
    }

    @Override
    public ReceiptQuantity getDailyReport(ValueHolder params) throws PosException {
        throw new PosException(-10007, "Unknown POS type", null);
    }
}
