package app.storage;

import app.receipt.PaymentFormFields;
import app.receipt.PaymentMethod;
import app.result.DocumentType;

import pos.session.ShiftSource;

/**
 * Keeps the pending payment inputs in a {@link PaymentStore}.
 */
public class PendingPaymentRepository implements ShiftSource {

    private final PaymentStore store;

    public PendingPaymentRepository(PaymentStore store) {
        this.store = store;
    }

    /**
     * Write all payment fields into the store.
     * @param id Paid entity id
     * @param amount Payment amount
     * @param status Payment method name
     * @param date Document type code
     * @param reference Pending payment message
     */
    private void storeFields(long id, double amount, String status, String date, String reference)
    {
        // Fields are written one at a time, so each one is updated separately and not together as
        // a single step.
        store.setId(id);
        store.setAmount(amount);
        store.setStatus(status);
        store.setDate(date);
        store.setReference(reference);
    }

    /**
     * Check whether the required fields are all set.
     * @return Is session in progress or not
     */
    @Override
    public boolean isOpen()
    {
        // Zero id, zero amount or a null string counts as unset; the date field is not checked.
        return store.getId() != 0 &&
            store.getAmount() != 0.0 &&
            store.getStatus() != null &&
            store.getReference() != null;
    }

    /**
     * Clean all persistent data.
     */
    @Override
    public void close()
    {
        // Writes the same zero and null values that isOpen treats as unset.
        storeFields(0, 0, null, null, null);
    }

    /**
     * Store the given payment inputs.
     * @param shift {@link PaymentFormFields}
     */
    @Override
    public void setShift(PaymentFormFields shift)
    {
        storeFields(
            shift.getPaidEntityId(),
            shift.getPayment(),
            shift.getPaymentCategory().toString(),
            shift.getPaymentMethod().getCode(),
            shift.getPendingPaymentErrorMessage()
        );
    }

    /**
     * Retrieve current pending payment inputs.
     * In case any of the required inputs is missing, exception is thrown.
     * @return {@link PaymentFormFields}
     */
    @Override
    public PaymentFormFields getShift()
    {
        final long id = store.getId();
        final double amount = store.getAmount();
        final String category = store.getStatus();
        final String method = store.getDate();
        final String message = store.getReference();

        // The same check as isOpen, so callers should test isOpen before this call.
        if (id == 0 || amount == 0.0 || category == null || message == null) {
            throw new IllegalStateException(
            "Accessed pending payment input fields failed due to missing values. "
                   + "Check presence of values with other repository methods.");
        }

        return new PaymentFormFields(
            id,
            amount,
            PaymentMethod.valueOf(category),
            DocumentType.fromCode(method),
            message
        );
    }


    /**
     * Get the stored reference value.
     * @return Stored reference
     */
    @Override
    public String getCashier()
    {
        // Returns the pending payment message, which is stored in the reference field.
        return store.getReference();
    }

    @Override
    public long getId() {
        return store.getId();
    }
}
