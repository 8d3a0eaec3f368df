package app.storage;

/**
 * Storage of the pending payment input fields used by {@link PendingPaymentRepository}.
 */
public interface PaymentStore {

    void setId(long id);

    void setAmount(double amount);

    void setStatus(String status);

    void setDate(String date);

    void setReference(String reference);

    long getId();

    double getAmount();

    String getStatus();

    String getDate();

    String getReference();

}
