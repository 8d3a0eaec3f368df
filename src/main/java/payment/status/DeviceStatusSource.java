/*
 * Printer checks: reachability as a void result and paper presence as a Boolean.
 */
package payment.status;

import pos.payment.result.PaymentResult;

public interface DeviceStatusSource {

    PaymentResult<Void> checkPrinter();

    PaymentResult<Boolean> checkPrinterPaper();
}
