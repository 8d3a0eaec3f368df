/*
 * Shift contract: open flag, closing, shift fields, cashier name and numeric id.
 */
package pos.session;

import app.receipt.PaymentFormFields;

public interface ShiftSource {
    boolean isOpen();
    void close();

    void setShift(PaymentFormFields shift);
    PaymentFormFields getShift();

    String getCashier();
    long getId();
}
