/*
 * Maps a payment method to the label printed for it on a transfer.
 */
package app.labels;

import app.receipt.ReceiptPaymentMethod;

/**
 * The printed name of a transfer's payment method.
 */
public interface LabelSource {

    String getPaymentLabel(ReceiptPaymentMethod type);
}
