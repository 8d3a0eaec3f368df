/*
 * Payment receipt request built from a PaidReceipt: the base receipt parameters plus a payment
 * string under "uhrada" and the memo as the variable symbol under "vsymbol".
 */
package cashdesk.protocol;

import app.receipt.PaidReceipt;

import java.util.Date;
import java.util.Map;

public class PaymentReceipt extends BaseReceipt {

  private final String payment, variableSymbol;

  public PaymentReceipt(PaidReceipt receipt) {
    // The description given to the base is always empty, and the payment string is the receipt's
    // weight formatted with DECIMAL_FORMAT, fixed at construction.
    this(receipt.getIssuedDate(), receipt.getSequence(), receipt.getLabel(), receipt.getTitle(), receipt.getSubtitle(),
        receipt.getVat(), receipt.getNetAmount(), receipt.getGrossAmount(), receipt.getDiscount(), receipt.getRounding(), receipt.getTax(),
        "", DECIMAL_FORMAT.format(receipt.getWeight()), receipt.getMemo(), receipt.getCode());
  }

  private PaymentReceipt(Date issuedDate, long sequence, String label, String title, String subtitle, double vat, double grossAmount,
      double netAmount, double discount, double tax, double rounding, String description, String payment, String variableSymbol,
      String code) {
    super(issuedDate, sequence, label, title, subtitle, vat, grossAmount, netAmount, discount, tax, rounding, description, code);
    this.payment = payment;
    this.variableSymbol = variableSymbol;
  }

  @Override
  public Map<String, String> toParams() {
    // The two keys are put after the base map is built, so they replace any same-named base
    // entries.
    final Map<String, String> result = super.toParams();
    result.put("uhrada", payment);
    result.put("vsymbol", variableSymbol);
    return result;
  }

}
