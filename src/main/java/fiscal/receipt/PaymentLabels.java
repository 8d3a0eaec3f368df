/*
 * Supplies the display labels for rounded payment lines, one per payment method and one for the
 * rounding line.
 */
package fiscal.receipt;

import app.receipt.PaymentMethod;

import java.util.Map;

public interface PaymentLabels {
    Map<PaymentMethod, String> getPaymentLabels();

    String getRoundingLabel();
}
