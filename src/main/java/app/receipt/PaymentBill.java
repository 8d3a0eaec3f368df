/*
 * Read-only contract for a bill: identifiers, summary data, VAT map, line items and a computed
 * total.
 */
package app.receipt;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface PaymentBill {

    long getBillId();
    long getIssueCardId();
    PaymentSummary getBillData();
    Map<String, String> getVatInfo();
    BigDecimal getTotal();
    List<? extends ReceiptInfo> getItems();
}
