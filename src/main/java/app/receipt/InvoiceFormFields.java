package app.receipt;

/**
 * Raw text of the invoice form.
 */
public class InvoiceFormFields {

  private String payment;
  /**
   * Stored as text with no check on its format.
   */
  private String variableSymbol;
  private PaymentMethod paymentMethod;

  public InvoiceFormFields(String payment, String variableSymbol, PaymentMethod paymentMethod) {
    super();
    this.payment = payment;
    this.variableSymbol = variableSymbol;
    this.paymentMethod = paymentMethod;
  }

  /**
   * @return the payment
   */
  public String getPayment() {
    return payment;
  }

  /**
   * @return the paymentMethod
   */
  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  /**
   * @return the variableSymbol
   */
  public String getVariableSymbol() {
    return variableSymbol;
  }

  /**
   * @param payment the payment to set
   */
  public void setPayment(String payment) {
    this.payment = payment;
  }

  /**
   * @param paymentMethod the paymentMethod to set
   */
  public void setPaymentMethod(PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  /**
   * @param variableSymbol the variableSymbol to set
   */
  public void setVariableSymbol(String variableSymbol) {
    this.variableSymbol = variableSymbol;
  }

  /**
   * Null fields print as the text null.
   */
  @Override
  public String toString() {
    return "InvoiceFormFields{" +
        "payment='" + payment + '\'' +
        ", variableSymbol='" + variableSymbol + '\'' +
        ", paymentMethod=" + paymentMethod +
        '}';
  }
}
