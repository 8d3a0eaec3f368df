/*
 * Forwards customer data to the single ActionHandler given at construction and returns its payment
 * result unchanged, adding no logic of its own.
 */
package app.action;

import app.receipt.CustomerData;
import pos.payment.result.PaymentResult;

public class ActionDispatcher {
    private final ActionHandler handler;

    public ActionDispatcher(ActionHandler service) {
        this.handler = service;
    }


    public PaymentResult<Void> dispatch(CustomerData data) {
        return handler.handle(data);
    }
}
