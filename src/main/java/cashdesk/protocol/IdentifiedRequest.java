/*
 * Receipt request that adds one identifier and the bill's VAT parameters on top of the base
 * receipt parameters; the issueCard flag decides which identifier is sent.
 */
package cashdesk.protocol;

import app.receipt.CurrencyReceipt;
import app.receipt.PaymentBill;

import java.util.Date;
import java.util.Map;

public class IdentifiedRequest extends BaseReceipt {

  private String idKey, idValue;

  private final Map<String, String> extraParams;

  public IdentifiedRequest(CurrencyReceipt receipt, PaymentBill bill, boolean issueCard) {
    // With issueCard true the id comes from getIssueCardId and is sent as "vydajkaid", otherwise
    // getBillId is sent as "ucetid"; for example a bill id of 42 gives "ucetid"="42".
    this(receipt.getIssuedDate(), receipt.getSequence(), receipt.getLabel(), receipt.getTitle(), receipt.getSubtitle(), receipt.getVat(),
        receipt.getNetAmount(), receipt.getGrossAmount(), receipt.getDiscount(), receipt.getRounding(), receipt.getTax(), "",
        Long.toString(issueCard ? bill.getIssueCardId() : bill.getBillId()), bill.getVatInfo(), receipt.getCode(), issueCard);
  }

  private IdentifiedRequest(Date issuedDate, long sequence, String label, String title, String subtitle, double vat, double grossAmount,
      double netAmount, double discount, double tax, double rounding, String description, String idValue,
      Map<String, String> extraParams, String code, boolean issueCard) {
    super(issuedDate, sequence, label, title, subtitle, vat, grossAmount, netAmount, discount, tax, rounding, description, code);
    this.idValue = idValue;
    this.extraParams = extraParams;
    this.idKey = issueCard ? "vydajkaid" : "ucetid";
  }

  @Override
  public Map<String, String> toParams() {
    final Map<String, String> result = super.toParams();
    result.put(idKey, idValue);
    // putAll runs last, so any VAT entry whose key matches a base key or the identifier key
    // replaces it.
    result.putAll(extraParams);
    return result;
  }

}
