/*
 * Transfer receipt request built from a TransferReceipt, adding a formatted discount rate and the
 * codes of the transfer kind and category to the base receipt parameters.
 */
package cashdesk.protocol;

import app.receipt.TransferCategory;
import app.receipt.TransferKind;
import app.receipt.TransferReceipt;

import java.util.Date;
import java.util.Map;

public class VoucherReceipt extends BaseReceipt {

  private final String voucherChoice, voucherFlag, voucherType;

  public VoucherReceipt(TransferReceipt receipt) {
    this(receipt.getIssuedDate(), receipt.getSequence(), receipt.getLabel(), receipt.getTitle(), receipt.getSubtitle(), receipt.getVat(),
        receipt.getGrossAmount(), receipt.getDiscount(), receipt.getRounding(), receipt.getTax(), receipt.getDescription(),
        DECIMAL_FORMAT.format(receipt.getDiscountRate()), receipt.getTransferKind(), receipt.getTransferType());
  }

  private VoucherReceipt(Date issuedDate, long sequence, String label, String title, String subtitle, double vat, double grossAmount,
      double discount, double tax, double rounding, String description, String voucherChoice, TransferKind voucherFlag,
      TransferCategory voucherType) {
    // The base constructor gets a constant 0 in the amount slot ahead of grossAmount and an empty
    // code.
    super(issuedDate, sequence, label, title, subtitle, vat, 0, grossAmount, discount, tax, rounding, description, "");
    this.voucherChoice = voucherChoice;
    // Kind and category are reduced to their codes here, so toParams only copies strings; a null
    // kind or category throws NullPointerException at construction.
    this.voucherFlag = voucherFlag.getCode();
    this.voucherType = voucherType.getCode();
  }

  @Override
  public Map<String, String> toParams() {
    final Map<String, String> result = super.toParams();
    result.put("vkladvyber", voucherChoice);
    result.put("vklvybpriznak", voucherFlag);
    result.put("vklvybtyp", voucherType);
    return result;
  }

}
