package payment;

/**
 * A bill payment kept in the payment cache until it is done.
 */
public class PendingPayment {
}
