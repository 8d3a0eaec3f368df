/*
 * Contract for one action run on customer data, returning a payment result with a Void payload.
 */
package app.action;

import app.receipt.CustomerData;
import pos.payment.result.PaymentResult;

public interface ActionHandler {


    PaymentResult<Void> handle(CustomerData data);
}
