/*
 * Reports card state as a Boolean result; the status check acts only on whether it failed.
 */
package payment.status;

import pos.payment.result.PaymentResult;

public interface CardStatusSource {

    PaymentResult<Boolean> checkCardState();
}
