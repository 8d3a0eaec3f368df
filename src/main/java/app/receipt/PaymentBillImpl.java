/*
 * Holds the bill's identifiers, summary, items and VAT map exactly as the constructor receives
 * them and returns them unchanged. The total comes from the inherited getTotal, which reads the
 * items list.
 */
package app.receipt;

import java.util.List;
import java.util.Map;

public class PaymentBillImpl extends BasePaymentBill {

    private long billId;
    private long issueCardId;
    private final PaymentSummary billData;
    /**
     * The inherited getTotal iterates this list on every call, so it must not be null, and the sum
     * is recomputed each time.
     */
    private final List<? extends ReceiptInfo> items;
    private final Map<String, String> vatInfo;

    /**
     * Stores each reference as passed, without checking or copying it.
     */
    public PaymentBillImpl(long billId, long issueCardId, PaymentSummary billData, List<? extends ReceiptInfo> items, Map<String, String> vatInfo) {
        this.billId = billId;
        this.issueCardId = issueCardId;
        this.billData = billData;
        this.items = items;
        this.vatInfo = vatInfo;
    }

    @Override
    public long getBillId() {
        return billId;
    }

    @Override
    public long getIssueCardId() {
        return issueCardId;
    }

    @Override
    public PaymentSummary getBillData() {
        return billData;
    }

    @Override
    public Map<String, String> getVatInfo() {
        return vatInfo;
    }

    @Override
    public List<? extends ReceiptInfo> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "PaymentBillDataImpl{" +
                "billId=" + billId +
                ", issueCardId=" + issueCardId +
                ", billData=" + billData +
                ", items=" + items +
                ", vatInfo=" + vatInfo +
                '}';
    }
}
