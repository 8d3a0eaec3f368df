/*
 * Records a paid amount under one of four payment methods.
 */
package app.payment;

public interface CashRegister {
    void recordCash(double amount);

    void recordCheck(double amount);

    void recordCard(double amount);

    void recordCustomerCard(double amount);
}
