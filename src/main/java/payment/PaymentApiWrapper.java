/*
 * Adapts one PaymentConfig to five label, report and operation-code interfaces, so a single
 * configuration serves them all. Every method reads from the delegate on each call, and no state
 * is kept beyond the delegate reference. Several row formatters pick a positive or negative label
 * and replace a null value with an empty string before calling the delegate's varargs formatters.
 */
package payment;

import app.dispatch.OperationCodeResolver;
import app.dispatch.OperationType;
import app.labels.LabelSource;
import app.receipt.PaymentMethod;
import app.receipt.ReceiptPaymentMethod;
import daldenor.report.TitleSource;
import fiscal.receipt.PaymentLabels;
import payment.status.ReportTemplate;

import java.util.HashMap;
import java.util.Map;

public class PaymentApiWrapper implements TitleSource,
  ReportTemplate,
  PaymentLabels,
  OperationCodeResolver,
  LabelSource {

  private final PaymentConfig delegate;

  public PaymentApiWrapper(PaymentConfig delegate) {
    this.delegate = delegate;
  }

  @Override public String getHostTitle() {
    return delegate.getName();
  }

  @Override public String title() {
    return delegate.getAddress();
  }

  @Override public String getReceiptTitle() {
    return delegate.getPhone();
  }

  @Override public String getTerminalTitle() {
    return delegate.getSerial();
  }

  @Override public String getStatusTitle() {
    return delegate.getReceiptFooter();
  }

  @Override public String getRoundingLabel() {
    return delegate.getTitle();
  }

  @Override public Map<PaymentMethod, String> getPaymentLabels() {
    // A new map is built on each call with one entry for each of the four payment methods; null
    // labels become null values.
    Map<PaymentMethod, String> labels = new HashMap<>(4);
    labels.put(PaymentMethod.CASH, delegate.getCashLabel());
    labels.put(PaymentMethod.CHECK, delegate.getCheckLabel());
    labels.put(PaymentMethod.CARD, delegate.getCardLabel());
    labels.put(PaymentMethod.CUSTOMER_CARD, delegate.getCustomerCardLabel());
    return labels;
  }

  @Override public String formatHostRow(String label, String value) {
    // Null is replaced so the delegate never receives a null value; the label passes through
    // unchanged.
    if (value == null) {
      value = "";
    }
    return delegate.formatLabel(label, value);
  }

  @Override public String formatTerminalRow(boolean positive, String value) {
    // The label depends on the sign, but the text is always formatted through
    // formatPositiveAmount.
    String label = positive ? delegate.getPositiveLabel() : delegate.getNegativeLabel();
    if (value == null) {
      value = "";
    }
    return delegate.formatPositiveAmount(label, value);
  }

  @Override public String formatReceiptRow(boolean positive, String value) {
    // Same label choice as formatTerminalRow, formatted through formatNegativeAmount.
    String label = positive ? delegate.getPositiveLabel() : delegate.getNegativeLabel();
    if (value == null) {
      value = "";
    }
    return delegate.formatNegativeAmount(label, value);
  }

  @Override public int resolveCode(OperationType type) {
    // Each listed OperationType maps to one delegate getter, and any other type falls through to
    // getDefaultColor. A null type throws NullPointerException at the switch.
    switch (type) {
      case POS:
        return delegate.getPosColor();
      case DOWNLOAD:
        return delegate.getCashLimit();
      case UPLOAD:
        return delegate.getUploadColor();
      case STATUS:
        return delegate.getStatusColor();
      case DALDENOR:
        return delegate.getDaldenorColor();
    }

    return delegate.getDefaultColor();
  }

  @Override public String formatHeaderRow(String label, String amount) {
    // Unlike the other row formatters, this passes a null label or amount through unchanged.
    return delegate.formatName(label, amount);
  }

  @Override public String formatFooterRow(boolean positive, String value) {
    String label = positive ? delegate.getPositiveLabel() : delegate.getNegativeLabel();
    if (value == null) {
      value = "";
    }
    return delegate.formatAmount(label, value);
  }

  public String getPaymentLabel(ReceiptPaymentMethod type) {
    String label = null;
    // Returns null for any type outside the four cases; a null type throws NullPointerException.
    switch (type) {
      case CASH:
        label = delegate.getCashLabel();
        break;
      case CHECK:
        label = delegate.getCheckLabel();
        break;
      case CARD:
        label = delegate.getCardLabel();
        break;
      case CUSTOMER_CARD:
        label = delegate.getCustomerCardLabel();
        break;
    }
    return label;
  }
}
