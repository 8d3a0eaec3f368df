/*
 * Keeps a static, process-wide list of pending payments, initially empty, and a bill-data string,
 * initially null.
 */
package store;

import java.util.ArrayList;
import java.util.List;
import payment.PendingPayment;

public class PaymentCache {

    private static List<PendingPayment> pendingPayments = new ArrayList<>();

    private static String lastBillData = null;

}
