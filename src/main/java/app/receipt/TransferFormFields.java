package app.receipt;

/**
 * Raw text and choices of the transfer form.
 */
public class TransferFormFields {

  /**
   * The amount is kept as text, as it was entered, and is not parsed here.
   */
  private String amount;
  private String description;
  private ReceiptPaymentMethod paymentMethod;
  private TransferKind transferKind;

  public TransferFormFields(
    String amount,
    String description,
    ReceiptPaymentMethod paymentMethod,
    TransferKind transferKind) {
    super();
    this.amount = amount;
    this.description = description;
    this.paymentMethod = paymentMethod;
    this.transferKind = transferKind;
  }

  /**
   * @return the amount
   */
  public String getAmount() {
    return amount;
  }

  /**
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * @return the paymentMethod
   */
  public ReceiptPaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  /**
   * @return the transferKind
   */
  public TransferKind getTransferKind() {
    return transferKind;
  }

  /**
   * @param amount the amount to set
   */
  public void setAmount(String amount) {
    this.amount = amount;
  }

  /**
   * @param description the description to set
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * @param paymentMethod the paymentMethod to set
   */
  public void setPaymentMethod(ReceiptPaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  /**
   * @param transferKind the transferKind to set
   */
  public void setTransferKind(TransferKind transferKind) {
    this.transferKind = transferKind;
  }

  /**
   * The labels printed differ from the field names: the payment method prints as transferMethod
   * and the kind as typeFlag.
   */
  @Override
  public String toString() {
    return "TransferFormFields{" +
        "amount='" + amount + '\'' +
        ", description='" + description + '\'' +
        ", transferMethod=" + paymentMethod +
        ", typeFlag=" + transferKind +
        '}';
  }
}
