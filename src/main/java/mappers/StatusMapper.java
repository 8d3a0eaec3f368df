/*
 * map returns the given MarketBar itself, typed as ReceiptBase.
 */
package mappers;

import app.receipt.ReceiptBase;
import mapping.ListMapper;
import records.MarketBar;

public class StatusMapper extends ListMapper<ReceiptBase, MarketBar> {

    @Override
    public ReceiptBase map(MarketBar data) {
        return data;
    }

}
