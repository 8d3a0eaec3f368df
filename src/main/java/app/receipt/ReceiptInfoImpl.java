/*
 * Holds a receipt summary passed in through an eleven-argument constructor and returns each value
 * unchanged through ReceiptInfo.
 */
package app.receipt;

public class ReceiptInfoImpl implements ReceiptInfo {
  private final long id;
  private ReceiptType type;
  private final String number;
  private final double taxBase;
  private final double taxAmount;
  /**
   * total is stored as given and not derived from taxBase and taxAmount, so the three values need
   * not add up here.
   */
  private final double total;
  private final String cashierName;
  private final int itemCount;
  private int printCount;
  private String footer;
  private final String signature;

  /**
   * The parameter order differs from the interface's getter order. taxBase, taxAmount and total
   * are three doubles in a row, and itemCount and printCount are two ints in a row, so mixed-up
   * arguments are not caught by the compiler.
   */
  public ReceiptInfoImpl(long id, ReceiptType type, String number, double taxBase, double taxAmount, double total, String cashierName, int itemCount, int printCount, String footer, String signature) {
    this.id = id;
    this.type = type;
    this.number = number;
    this.taxBase = taxBase;
    this.taxAmount = taxAmount;
    this.total = total;
    this.cashierName = cashierName;
    this.itemCount = itemCount;
    this.printCount = printCount;
    this.footer = footer;
    this.signature = signature;
  }

  @Override
  public long getId() {
    return this.id;
  }

  @Override
  public String getNumber() {
    return this.number;
  }

  @Override
  public double getTotal() {
    return this.total;
  }

  @Override
  public String getSignature() {
    return this.signature;
  }

  @Override
  public ReceiptType getType() {
    // Returns null if null was passed as the type, whereas ReceiptType.fromCode gives UNKNOWN
    // rather than null for unmatched codes.
    return this.type;
  }

  @Override
  public String getCashierName() {
    return this.cashierName;
  }

  @Override
  public double getTaxBase() {
    return this.taxBase;
  }

  @Override
  public String getFooter() {
    return this.footer;
  }

  @Override
  public int getPrintCount() {
    return this.printCount;
  }

  @Override
  public int getItemCount() {
    return this.itemCount;
  }

  @Override
  public double getTaxAmount() {
    return this.taxAmount;
  }
}
