/*
 * Sale receipt request built from a FullReceipt, adding an account id, payment, variable symbol
 * and deposit choice to the base receipt parameters.
 */
package cashdesk.protocol;

import app.receipt.FullReceipt;

import java.util.Date;
import java.util.Map;

public class SaleRequest extends BaseReceipt {

  private final String depositChoice, payment, variableSymbol, accountId;

  public SaleRequest(FullReceipt receipt) {
    // The receipt number is sent as the account id, the discount rate and the weight are formatted
    // with DECIMAL_FORMAT as the deposit choice and payment, and the memo becomes the variable
    // symbol.
    this(receipt.getIssuedDate(), receipt.getSequence(), receipt.getLabel(), receipt.getTitle(), receipt.getSubtitle(),
        receipt.getVat(), receipt.getNetAmount(), receipt.getGrossAmount(), receipt.getDiscount(), receipt.getRounding(),
        receipt.getTax(), receipt.getDescription(), Long.toString(receipt.getReceiptNumber()),
        DECIMAL_FORMAT.format(receipt.getDiscountRate()), DECIMAL_FORMAT.format(receipt.getWeight()), receipt.getMemo(),
        receipt.getCode());
  }

  private SaleRequest(Date issuedDate, long sequence, String label, String title, String subtitle, double vat, double grossAmount,
      double netAmount, double discount, double tax, double rounding, String description, String accountId, String depositChoice,
      String payment, String variableSymbol, String code) {
    super(issuedDate, sequence, label, title, subtitle, vat, grossAmount, netAmount, discount, tax, rounding, description, code);
    this.accountId = accountId;
    this.depositChoice = depositChoice;
    this.payment = payment;
    this.variableSymbol = variableSymbol;
  }

  @Override
  public Map<String, String> toParams() {
    // All four values are strings fixed at construction and are put after the base map is built,
    // so they override any base entries with the same keys.
    final Map<String, String> result = super.toParams();
    result.put("ucetid", accountId);
    result.put("uhrada", payment);
    result.put("vsymbol", variableSymbol);
    result.put("vkladvyber", depositChoice);
    return result;
  }

}
