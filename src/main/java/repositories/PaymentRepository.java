package repositories;

/**
 * The bill payments kept by StoreHolder; no caller in the program asks anything of it yet.
 */
public interface PaymentRepository {
}
